/*
 * Shows the basket as a RecyclerView of ProductModel rows, and drives adding items and reloading.
 * onCreateViewHolder inflates basket_cart_item into a ProductViewHolder3. onBindViewHolder fills
 * prices, stock label, photo, badges and the options grid, then attaches the row listeners. The
 * add button goes through BasketClickListener to showBasketDialog, whose confirm button sends
 * AddToBasketListener's request; quantity and selectedCount carry state between those steps.
 * loadBasket requests the basket and hands the response to ResponseCallback with code 15.
 */
package app.shop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.gildaswise.horizontalcounter.HorizontalCounter;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.CategoryParent;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.Model.ProductModel;
import com.galrolor.dorbedex.R;

import java.util.ArrayList;
import java.util.List;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import dialogs.LoadingDialog;
import app.settings.PreferenceStore;
import app.sheet.FrameSheetContent;
import app.sheet.Sheet;
import app.sheet.SheetBuilder;
import app.ui3.CounterTextWatcher;
import app.ui3.ResponseCallback;

public final class ProductAdapter2 extends RecyclerView.Adapter
{
	public Context context;
	public List products;

	public RecyclerView recyclerView;

	public LoadingDialog progressDialog;
	public TextView totalText;

	/**
	 * Stock of the product whose sheet was opened last; AddToBasketListener reads it to choose
	 * between counter and text input.
	 */
	public int quantity;
	/**
	 * Count last confirmed in the sheet, written by AddToBasketListener before its request.
	 */
	public int selectedCount;

	/**
	 * Holds only the most recently inflated row.
	 */
	public View itemView;

	public ProductAdapter2(Context context, List products, TextView totalText, RecyclerView recyclerView, LoadingDialog progressDialog)
	{
		this.selectedCount = 0;

		try
		{
			//region ProductAdapter2
			this.context = context;
			this.products = products;

			this.recyclerView = recyclerView;
			this.progressDialog = progressDialog;
			this.totalText = totalText;
			//endregion
		}
		catch(Exception ignored) {}
	}

	@Override
	public final int getItemCount()
	{
		try
		{
			return products.size();
		}
		catch(Exception ignored) {return 0;}
	}

	@Override
	public final int getItemViewType(int i)
	{
		// Returning the position as view type gives every position its own type, so a row's holder
		// is never recycled for another position.
		return i;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i)
	{
		ProductViewHolder3 holder = (ProductViewHolder3)viewHolder;
		List products = this.products;

		try
		{
			//region onBindViewHolder
			holder.countText.setText(String.valueOf(((ProductModel) products.get(i)).getTedadBasket()));
			holder.nameText.setText(((ProductModel) products.get(i)).getName());

			TextView priceText = holder.priceText;
			TextView oldPriceText = holder.oldPriceText;

			priceText.setText(PreferenceStore.formatPrice(Float.valueOf(((ProductModel) products.get(i)).getPrice1())));
			oldPriceText.setText(PreferenceStore.formatPrice(Float.valueOf(((ProductModel) products.get(i)).getPrice2())));

			// With no second price, oldPriceText is hidden. Otherwise price1 is struck through and
			// greyed, and price2 shows in red.
			if(((ProductModel) products.get(i)).getPrice2() <= 0.0F)
			{
				oldPriceText.setVisibility(View.GONE);
			}
			else
			{
				priceText.setPaintFlags(priceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				priceText.setTextColor(this.context.getResources().getColorStateList(R.color.material_blue_grey_800));
				oldPriceText.setTextColor(Color.parseColor("#ffcc0000"));
			}

			// An unpriced or out-of-stock item gets a fixed red label in place of its price. This
			// runs after the styling above, so its colour wins; in the else branch, #5e5e5e
			// replaces the grey set above.
			if(((ProductModel) products.get(i)).getPrice1() <= 0.0F || ((ProductModel) products.get(i)).getTedad() <= 0)
			{
				priceText.setText("ناموجود");
				priceText.setTextColor(Color.parseColor("#FF0000"));
			}
			else
			{
				priceText.setTextColor(Color.parseColor("#5e5e5e"));
			}

			RequestManager manager = Glide.with(this.context);
			String string = "https://shop.example/image/";
			String url = string + ((ProductModel) products.get(i)).getPhoto();

			// Memory and disk caching are both off, so every bind downloads the photo again.
			ImageView imageView = holder.image;
			((RequestBuilder) ((RequestBuilder) manager.load(url).skipMemoryCache(true)).diskCacheStrategy(DiskCacheStrategy.NONE)).into(imageView);

			TextView badgeOne = holder.badgeOne;
			FrameLayout badgeFrame = holder.badgeFrame;

			// Priority 1 shows the frame badge, 2 the text badge, and any other value neither.
			if(((ProductModel) products.get(i)).getPriority() == 1)
			{
				badgeFrame.setVisibility(View.VISIBLE);
				badgeOne.setVisibility(View.GONE);
			}
			else if(((ProductModel) products.get(i)).getPriority() == 2)
			{
				badgeFrame.setVisibility(View.GONE);
				badgeOne.setVisibility(View.VISIBLE);
			}
			else
			{
				badgeFrame.setVisibility(View.GONE);
				badgeOne.setVisibility(View.GONE);
			}

			viewHolder.itemView.setOnClickListener(new ProductClickListener2(this, i, 0));

			try
			{
				// The string form of getArray is split on "<<"; for example, "a<<b" yields options
				// named a and b, and text without the separator yields one option.
				String[] strings = ((ProductModel) products.get(i)).getArray().toString().split("<<");
				ArrayList list = new ArrayList();

				int j = 0;
				int k = strings.length;

				while(j < k)
				{
					String string1 = strings[j];
					CategoryParent parent = new CategoryParent();
					parent.setName(string1);

					list.add(parent);
					++j;
				}

				((ProductModel) products.get(i)).getPrice1();
				((ProductModel) products.get(i)).getTedad();
				// Mode 1 adapter whose fields are assigned directly, with the price view passed as
				// its state.
				MultiTypeAdapter adapter = new MultiTypeAdapter(1);
				adapter.context = this.context;
				adapter.items = list;
				adapter.state = priceText;

				holder.optionsList.setAdapter(adapter);
			}
			catch(Exception ignored) {}

			try
			{
				// A failure here only skips the row total; the rest of the binding has already
				// run.
				holder.sumText.setText(PreferenceStore.formatPrice(Float.valueOf(((ProductModel) products.get(i)).getSum())));
			}
			catch(Exception ignored) {}

			// Listeners capture the position at bind time, so an item that moves without rebinding
			// keeps its old index.
			holder.addButton.setOnClickListener(new BasketClickListener(this, i, holder));
			holder.deleteButton.setOnClickListener(new ProductClickListener2(this, i, 1));
			//endregion
		}
		catch(Exception ignored) {}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
	{
		try
		{
			//region onCreateViewHolder
			View view = LayoutInflater.from(viewGroup.getContext())
					.inflate(R.layout.basket_cart_item, viewGroup, false);
			this.itemView = view;

			try
			{
				// A failed animation does not stop the holder from being created.
				view.startAnimation(AnimationUtils
						.loadAnimation(this.context, android.R.anim.slide_in_left));
			}
			catch(Exception ignored) {}

			return new ProductViewHolder3(this, this.itemView);
			//endregion
		}
		catch(Exception ignored){}
		return null;
	}

	public final void showBasketDialog(String productId, int count, TextView totalText, int currentCount, String position)
	{
		// quantity is stored first so AddToBasketListener sees this product's stock when the sheet
		// is confirmed.
		try
		{
			//region showBasketDialog
			this.quantity = count;
			Context context = this.context;
			Sheet sheet;

			try
			{
				// Zero or negative stock shows a toast and opens no sheet.
				if(count > 0)
				{
					SheetBuilder builder = new SheetBuilder(context);
					builder.layout = new FrameSheetContent(R.layout.sheet_quantity_option);
					// 80 is the value of Gravity.BOTTOM, used for the builder and its layout
					// params; height -2 is WRAP_CONTENT.
					builder.gravity = 80;
					FrameLayout.LayoutParams params = builder.layoutParams;
					params.gravity = 80;
					builder.cancelable = true;
					params.height = -2;
					sheet = builder.build();
				}
				else
				{
					Toast.makeText(context, "کالا نا موجود است", Toast.LENGTH_LONG).show();
					return;
				}
			}
			catch(Exception ignored)
			{
				return;
			}

			try
			{
				View sheetView = sheet.sheetView;
				ProgressBar progressBar = sheetView.findViewById(R.id.optionpay_quantity_progressBar);
				HorizontalCounter counter = sheetView.findViewById(R.id.optionpay_quantity_counter);
				EditText quantityEdit = sheetView.findViewById(R.id.optionpay_quantity_edittext);
				quantityEdit.addTextChangedListener(new CounterTextWatcher(counter, quantityEdit, 1));
				TextView userInput = sheetView.findViewById(R.id.optionpay_quantity_userinput);
				TextView userInputCount = sheetView.findViewById(R.id.optionpay_quantity_userinputcount);
				int maxQuantity = this.quantity;

				// Since count is above 0 here, the else branch means exactly one in stock.
				// Otherwise the counter is capped at the stock and starts at the current basket
				// count: stock 5 with 2 in the basket counts from 2 up to 5 in steps of 1.
				if(maxQuantity > 1)
				{
					counter.setMaxValue((double) maxQuantity);
					counter.setCurrentValue((double) currentCount);
					counter.setStepValue(1.0D);
					counter.setVisibility(View.VISIBLE);
					userInput.setVisibility(View.GONE);
				}
				else
				{
					counter.setVisibility(View.GONE);
					userInput.setVisibility(View.VISIBLE);
				}

				LinearLayout paymentItems = sheetView.findViewById(R.id.optionpay_recyclepaymentitems);
				RecyclerView optionsRecycler = sheetView.findViewById(R.id.optionpay_recycler_view);
				((Button) sheetView.findViewById(R.id.optionpay_btn_confirm)).setOnClickListener(new AddToBasketListener(this, counter, userInput, productId, position, sheet, totalText));
				// The confirm button set above gets userInput as the fallback text source, the id
				// as both productId and position, and the row's count view as totalText.
				sheet.show();
			}
			catch(Exception ignored) {}
			//endregion
		}
		catch(Exception ignored) {}
	}

	public final void loadBasket()
	{
		try
		{
			//region requestApi
			Retrofit.Builder builder = new Retrofit.Builder();

			Retrofit retrofit = builder.baseUrl("https://api.shop.example/api/")
					.addConverterFactory(GsonConverterFactory.create()).build();
			// A null progressDialog throws here; the catch then skips the request.
			this.progressDialog.show();

			PassViewModel viewModel = new PassViewModel();
			viewModel.setPass("YOUR_API_PASS");
			viewModel.setToken(PreferenceStore.getToken(this.context));

			// The basket arrives asynchronously at ResponseCallback with code 15 and this adapter.
			retrofit.create(RegisterAndLoginInterface.class).ProductBasket(viewModel).enqueue(new ResponseCallback(15, this));
			//endregion
		}
		catch(Exception ignored) {}
	}
}
