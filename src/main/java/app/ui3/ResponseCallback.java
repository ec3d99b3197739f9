/*
 * Turns the results of many network calls into screen updates: a caller builds an instance with a
 * type number and a target and hands it to a Retrofit call, whose onResponse or onFailure switches
 * on the type, casts the target and writes to its views. Most branches read a PassViewModel status
 * in which -1 is success and other negative values pick a message. Most steps sit in tries with
 * empty catches, so an odd body or missing view ends a branch quietly, and a dialog-owning branch
 * cancels its dialog in a separate try. onSuccess passes a location to the payment screen.
 */
package app.ui3;

import android.view.View;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import alert.AlertParams;
import app.dialog.CallbackHolder;
import app.dorbedex.listeners.ClickHandler;
import com.google.android.gms.tasks.OnSuccessListener;
import dialogs.LoadingDialog;
import app.settings.PreferenceStore;
import app.shop.AddBasketClickListener;
import app.shop.AddToBasketListener;
import app.shop.EmptyStateAdapter;
import app.shop.GridAddToBasketListener;
import app.shop.HomeListAdapter;
import app.shop.InvoiceAdapter;
import app.shop.ListAddToBasketListener;
import app.shop.MultiTypeAdapter2;
import app.shop.ProductAdapter;
import app.shop.ProductAdapter2;
import app.shop.ProductGridAdapter;
import app.shop.ProductListAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galrolor.dorbedex.Activities.CustomerBazaryabiActivity;
import com.galrolor.dorbedex.Activities.InfoFaktorActivity;
import com.galrolor.dorbedex.Activities.InviteFriendsActivity;
import com.galrolor.dorbedex.Activities.ParentActivity;
import com.galrolor.dorbedex.Activities.ProfileActivity;
import com.galrolor.dorbedex.Activities.ReportBasketPaymentActivity;
import com.galrolor.dorbedex.Activities.SendCommentActivity;
import com.galrolor.dorbedex.Activities.SendTickettActivity;
import com.galrolor.dorbedex.Activities.SingleBlogActivity;
import com.galrolor.dorbedex.Activities.SingleProductActivity;
import com.galrolor.dorbedex.Activities.SingleSliderActivity;
import com.galrolor.dorbedex.Activities.SpaleshScreen;
import com.galrolor.dorbedex.Activities.TrustSipasActivity;
import com.galrolor.dorbedex.Activities.UserWebSipasActivity;
import com.galrolor.dorbedex.Fragment.FragmentCategoryBrandMain;
import com.galrolor.dorbedex.Fragment.FragmentHome2Main;
import com.galrolor.dorbedex.Model.FaktorViewModel;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.Model.ProductModel;
import com.mikepenz.actionitembadge.library.ActionItemBadge;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;
import com.shuhart.stepview.StepView;

import java.util.Date;
import java.util.Iterator;
import java.util.List;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Retrofit callback shared by several screens; responseType selects which request is handled.
public final class ResponseCallback implements Callback, OnSuccessListener {
   /**
    * These views and menu items are static, so every instance and every screen shares one set; the
    * last assignment wins. Only menu is read here, and it must be set before a response or failure
    * of type 2 arrives.
    */
   public static TextView titleView;
   public static TextView priceView;
   public static FrameLayout frameContainer;
   public static Menu menu;
   public static RecyclerView recyclerView;
   public static MenuItem cartItem;
   public static MenuItem searchItem;
   public static MenuItem shareItem;
   public static MenuItem filterItem;
   public static MenuItem favoriteItem;
   public static Toolbar toolbar;
   /**
    * Selects the branch in onResponse and onFailure. Each branch casts target to one fixed type,
    * listed at the two-argument constructor.
    */
   public final int responseType;
   /**
    * Holds whatever the chosen branch expects. It stays null when the no-argument constructor is
    * used.
    */
   public Object target;

   /**
    * Type 3 has no case of its own. A response goes to the default branch, which stores a token,
    * and a failure is ignored. The target is left null here.
    */
   public ResponseCallback() {
      this.responseType = 3;
   }

   private final void ignoreTokenFailure(Call call, Throwable error) {
   }

   private final void ignoreProfileFailure(Call call, Throwable error) {
   }

   private final void ignoreSingleProductFailure(Call call, Throwable error) {
   }

   private final void ignoreAddToBasketFailure(Call call, Throwable error) {
   }

   private final void ignoreAddBasketClickFailure(Call call, Throwable error) {
   }

   private final void ignoreGridAddFailure(Call call, Throwable error) {
   }

   private final void ignoreListAddFailure(Call call, Throwable error) {
   }

   private final void ignoreCategoryFailure(Call call, Throwable error) {
   }

   /**
    * Type 9 result for an add-to-basket request; the target must be an
    * AddBasketProductClickListener. Status -1 is success and -2 to -6 each map to their own
    * message; any other status falls to the generic error toast. An unsuccessful HTTP response
    * does nothing.
    */
   private final void handleAddProductResult(Call call, Response response) {
      // Retrofit hands HTTP error codes to onResponse rather than onFailure, so this test is what
      // keeps a 4xx or 5xx reply from being read as a PassViewModel; such a reply produces no
      // toast at all.
      if (response.isSuccessful()) {
         // The status is read once for the success test; the else branch reads it again from the
         // same body for each comparison.
         int status = ((PassViewModel) response.body()).getStatus();
         // The listener supplies both the activity used for every toast and, through views, the
         // sheet that a successful add closes.
         AddBasketProductClickListener listener = (AddBasketProductClickListener) this.target;
         SingleProductActivity activity = listener.activity;
         // On success the badge count goes up by one before the sheet closes. Closing the sheet
         // and showing the finish-order dialog sit in separate try blocks, so the dialog still
         // appears if closing throws.
         if (status == -1) {
            // Toasts use the application context, so a message stays on screen even if the
            // activity finishes meanwhile.
            Toast.makeText(activity.getApplicationContext(), "با موفقیت اضافه شد", Toast.LENGTH_LONG).show();
            ParentActivity.addBasketCount(activity, 1);

            try {
               listener.views.dismiss();
            } catch (Exception e) {
            }

            try {
               // The dialog reads its message, icon and buttons from the builder's AlertParams
               // payload only when buildDialog runs, so every field has to be set before that
               // call.
               CallbackHolder builder = new CallbackHolder(activity);
               AlertParams params = (AlertParams) builder.payload;
               params.message = "آیا مایل هستید سفارش خود را نهایی کنید؟";
               params.iconId = 2131755008;
               // The positive handler is built with this callback, which gives it the same target
               // listener and activity; the negative one gets only a number.
               builder.setPositiveButton("نهایی کردن سفارش", new DialogClickHandler(6, this));
               builder.setNegativeButton("ادامه خرید", new CancelDialogListener(11));
               builder.buildDialog().show();
            } catch (Exception e) {
            }
         } else {
            if (((PassViewModel) response.body()).getStatus() == -2) {
               Toast.makeText(activity.getApplicationContext(), "این محصول اضافه شده است", Toast.LENGTH_LONG).show();
               return;
            }
            if (((PassViewModel) response.body()).getStatus() == -3) {
               Toast.makeText(activity.getApplicationContext(), "محصول بروزرسانی شد", Toast.LENGTH_LONG).show();
               return;
            }
            if (((PassViewModel) response.body()).getStatus() == -4) {
               Toast.makeText(activity.getApplicationContext(), "کالا نا موجود است", Toast.LENGTH_LONG).show();
               return;
            }
            if (((PassViewModel) response.body()).getStatus() == -5) {
               Toast.makeText(activity.getApplicationContext(), "تعدادی برای ایتم ها وارد نکرده اید و یا گزینه های اجباری را رعایت نکرده اید", Toast.LENGTH_LONG).show();
               return;
            }
            if (((PassViewModel) response.body()).getStatus() == -6) {
               Toast.makeText(activity.getApplicationContext(), "شما هیچ یک از ایتم های فروش را انتخاب نکرده اید", Toast.LENGTH_LONG).show();
               return;
            }
            Toast.makeText(activity.getApplicationContext(), "خطا در اضافه کردن محصول", Toast.LENGTH_LONG).show();
         }
      }

   }

   /**
    * Type 10 result. The loading dialog is cancelled at the end on every path, including an
    * unsuccessful response or a status other than -1.
    */
   private final void handleSliderResult(Call call, Response response) {
      // Success here needs three things at once: HTTP success, a non-null body and status -1.
      // Missing any of them skips straight to cancelling the dialog, with no toast.
      boolean successful = response.isSuccessful();
      SingleSliderActivity activity = (SingleSliderActivity) this.target;
      if (successful && response.body() != null && ((PassViewModel) response.body()).getStatus() == -1) {
         // The link button is hidden first and shown again only when the name is non-empty. That
         // name also becomes the activity title, so an empty name leaves the old title in place.
         try {
            ((Button) activity.views.button).setVisibility(View.GONE);
            ((TextView) activity.views.titleView).setText(((PassViewModel) response.body()).getDescriptin());
            // A null name makes equals throw, so the catch skips both the title change and the
            // image load; the button stays hidden and the description already set remains.
            if (!((PassViewModel) response.body()).getName().equals("")) {
               activity.title = ((PassViewModel) response.body()).getName();
               ((Button) activity.views.button).setVisibility(View.VISIBLE);
            }

            // Both Glide caches are switched off for this request, so every visit downloads the
            // image again instead of showing a stored copy.
            RequestManager manager = Glide.with(activity);
            // The path from getAddress is appended to a fixed base address as it stands, with no
            // encoding.
            String imageUrl = "https://shop.example/image/" + ((PassViewModel) response.body()).getAddress();
            ImageView imageView = (ImageView) activity.views.imageView;
            ((RequestBuilder) ((RequestBuilder) manager.load(imageUrl).skipMemoryCache(true)).diskCacheStrategy(DiskCacheStrategy.NONE)).into(imageView);
         } catch (Exception e) {
         }
      }

      try {
         ((LoadingDialog) activity.views.loadingDialog).cancel();
      } catch (Exception e) {
      }

   }

   /**
    * Type 13 result for the customer mobile check. Status -1 opens the customer screen, -3 reports
    * a duplicate number, and anything else shows the connection error.
    */
   private final void handleMobileCheckResult(Call call, Response response) {
      boolean successful = response.isSuccessful();
      // The target is cast to a LocationCallback, whose activity holds the loading dialog used on
      // every path below.
      LocationCallback listener = (LocationCallback) this.target;
      if (successful) {
         try {
            if (((PassViewModel) response.body()).getStatus() == -1) {
               listener.activity.views.loadingDialog.cancel();
               Intent intent = new Intent(listener.activity.getApplicationContext(), CustomerBazaryabiActivity.class);
               // This is FLAG_ACTIVITY_CLEAR_TOP. If the target activity is already in the task,
               // the activities above it are finished instead of a second copy being stacked.
               intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
               listener.activity.startActivity(intent);
               // This toast shows the server's description after the next screen has been started,
               // using the application context so it outlives the transition.
               Toast.makeText(listener.activity.getApplicationContext(), ((PassViewModel) response.body()).getDescriptin(), Toast.LENGTH_LONG).show();
            } else if (((PassViewModel) response.body()).getStatus() == -3) {
               // Status -3 appends the server's description directly after the fixed
               // duplicate-number text, with no separator.
               Toast.makeText(listener.activity.getApplicationContext(), "شماره موبایل تکراری است" + ((PassViewModel) response.body()).getDescriptin(), Toast.LENGTH_LONG).show();
            } else {
               listener.activity.views.loadingDialog.cancel();
               // Every status other than -1 and -3, including any positive value, is reported as a
               // connection problem.
               Toast.makeText(listener.activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
            }
         } catch (Exception e) {
         }
      }

      // This cancel runs on every path, including status -3, where the branch above does not
      // cancel. The earlier cancels only close the dialog before the toast or the new screen.
      try {
         listener.activity.views.loadingDialog.cancel();
      } catch (Exception e) {
      }

   }

   /**
    * Type 14 result. A body whose status cannot be read ends the handler silently. Statuses -1 and
    * -3 refresh the basket.
    */
   private final void handleProductAddResult(Call call, Response response) {
      if (response.isSuccessful()) {
         // status is read once in its own try: a null body throws here and the handler returns
         // before the listener is cast or any toast appears.
         int status;
         try {
            status = ((PassViewModel) response.body()).getStatus();
         } catch (Exception e) {
            return;
         }

         // The listener's owner provides the context for toasts and the basket reload; its dialog
         // is the one closed on success.
         AddToBasketListener listener = (AddToBasketListener) this.target;
         try {
            if (status == -1) {
               Toast.makeText(listener.owner.context, "با موفقیت اضافه شد", Toast.LENGTH_LONG).show();
               // The basket reload starts before the dialog is dismissed; if dismiss throws, the
               // catch absorbs it after the toast and reload have already happened.
               listener.owner.loadBasket();
               listener.dialog.dismiss();
               return;
            }
            // Status -1 has already returned, so the following checks, which call getStatus again,
            // only ever see other values.
            if (((PassViewModel) response.body()).getStatus() == -2) {
               Toast.makeText(listener.owner.context, "این محصول اضافه شده است", Toast.LENGTH_LONG).show();
               return;
            }
            if (((PassViewModel) response.body()).getStatus() == -3) {
               // Unlike -1, status -3 reloads the basket before its toast and leaves the dialog
               // open.
               listener.owner.loadBasket();
               Toast.makeText(listener.owner.context, "محصول بروزرسانی شد", Toast.LENGTH_LONG).show();
               return;
            }
            if (((PassViewModel) response.body()).getStatus() == -4) {
               Toast.makeText(listener.owner.context, "کالا نا موجود است", Toast.LENGTH_LONG).show();
               return;
            }
            if (((PassViewModel) response.body()).getStatus() == -5) {
               Toast.makeText(listener.owner.context, "تعدادی برای ایتم ها وارد نکرده اید و یا گزینه های اجباری را رعایت نکرده اید", Toast.LENGTH_LONG).show();
               return;
            }
            if (((PassViewModel) response.body()).getStatus() == -6) {
               Toast.makeText(listener.owner.context, "شما هیچ یک از ایتم های فروش را انتخاب نکرده اید", Toast.LENGTH_LONG).show();
               return;
            }
            Toast.makeText(listener.owner.context, "خطا در اضافه کردن محصول", Toast.LENGTH_LONG).show();
         } catch (Exception e) {
         }
      }

   }

   /**
    * Type 15 result; the target is the current ProductAdapter2. The progress dialog is cancelled
    * at the end whatever happens. A null body throws at the first size() call, the catch absorbs
    * it, and the list is left untouched.
    */
   private final void handleCartTotalResult(Call call, Response response) {
      boolean successful = response.isSuccessful();
      // The adapter is only a carrier here: its context, total view, list and progress dialog are
      // reused, and its rows are replaced below.
      ProductAdapter2 adapter = (ProductAdapter2) this.target;
      if (successful) {
         try {
            ((List) response.body()).size();
            // With an empty list the total text keeps its previous value; only the list switches
            // to the empty-state adapter.
            if (((List) response.body()).size() == 0) {
               // An empty basket gets the same EmptyStateAdapter with 0 that the other empty lists
               // use, and no new ProductAdapter2 is created.
               adapter.recyclerView.setAdapter(new EmptyStateAdapter(adapter.context, 0));
            } else {
               // Each row is cast to ProductModel outside the inner try, so a row of another type
               // throws to the outer catch, leaving the partial total shown and skipping the new
               // adapter.
               Iterator iterator = ((List) response.body()).iterator();
               // The running total is a float, which holds whole numbers exactly only up to
               // 16,777,216. Larger basket sums may be rounded.
               float total = 0.0F;
               while (iterator.hasNext()) {
                  ProductModel model = (ProductModel) iterator.next();
                  try {
                     total += model.getSum();
                     // The text is rewritten after each item. An item whose getSum throws is
                     // skipped and the total so far stays shown. Example: sums 1000 and 2500
                     // display 1000, then 3500.
                     adapter.totalText.setText(PreferenceStore.formatPrice(Float.valueOf(total)));
                  } catch (Exception e) {
                  }
               }

               // A fresh adapter replaces the target, reusing its context, total view, list and
               // dialog, so later requests should target the new adapter.
               ProductAdapter2 newAdapter = new ProductAdapter2(adapter.context, (List) response.body(), adapter.totalText, adapter.recyclerView, adapter.progressDialog);
               // setAdapter swaps in the new rows only after the loop, so the total shown already
               // covers every readable item when the list redraws.
               adapter.recyclerView.setAdapter(newAdapter);
            }
         } catch (Exception e) {
         }
      }

      try {
         adapter.progressDialog.cancel();
      } catch (Exception e) {
      }

   }

   /**
    * Type 16 result. It shows the same status messages as type 9, but the finish-order dialog is
    * inside the outer try, so a failure there only skips the dialog.
    */
   private final void handleProductUpdateResult(Call call, Response response) {
      if (response.isSuccessful()) {
         int status;
         try {
            status = ((PassViewModel) response.body()).getStatus();
         } catch (Exception e) {
            return;
         }

         AddBasketClickListener listener = (AddBasketClickListener) this.target;
         // Every toast, the badge update and the dialog use adapter.context; the badge call casts
         // it to Activity, so a non-Activity context throws inside the try and skips both the
         // dialog close and the finish-order dialog.
         ProductAdapter adapter = listener.adapter;
         try {
            if (status == -1) {
               Toast.makeText(adapter.context, "با موفقیت اضافه شد", Toast.LENGTH_LONG).show();
               ParentActivity.addBasketCount((Activity) adapter.context, 1);

               try {
                  // Closing the add dialog has its own try, so a failure there still lets the
                  // finish-order dialog appear.
                  listener.dialog.dismiss();
               } catch (Exception e) {
               }

               // Unlike type 9, the builder is constructed with a second int argument besides the
               // context.
               CallbackHolder builder = new CallbackHolder(adapter.context, 2132017173);
               AlertParams params = (AlertParams) builder.payload;
               params.message = "آیا مایل هستید سفارش خود را نهایی کنید؟";
               params.iconId = 2131755008;
               builder.setPositiveButton("نهایی کردن سفارش", new DialogClickHandler(12, this));
               builder.setNegativeButton("ادامه خرید", new CancelDialogListener(17));
               builder.buildDialog().show();
            } else if (((PassViewModel) response.body()).getStatus() == -2) {
               Toast.makeText(adapter.context, "این محصول اضافه شده است", Toast.LENGTH_LONG).show();
            } else if (((PassViewModel) response.body()).getStatus() == -3) {
               Toast.makeText(adapter.context, "محصول بروزرسانی شد", Toast.LENGTH_LONG).show();
            } else if (((PassViewModel) response.body()).getStatus() == -4) {
               Toast.makeText(adapter.context, "کالا نا موجود است", Toast.LENGTH_LONG).show();
            } else if (((PassViewModel) response.body()).getStatus() == -5) {
               Toast.makeText(adapter.context, "تعدادی برای ایتم ها وارد نکرده اید و یا گزینه های اجباری را رعایت نکرده اید", Toast.LENGTH_LONG).show();
            } else if (((PassViewModel) response.body()).getStatus() == -6) {
               Toast.makeText(adapter.context, "شما هیچ یک از ایتم های فروش را انتخاب نکرده اید", Toast.LENGTH_LONG).show();
            } else {
               Toast.makeText(adapter.context, "خطا در اضافه کردن محصول", Toast.LENGTH_LONG).show();
            }
         } catch (Exception e) {
         }
      }

   }

   /**
    * Type 17 result. On success the dialog is built in its own try before the sheet closes, so a
    * dialog failure still lets the sheet close.
    */
   private final void handleItemAddResult(Call call, Response response) {
      if (response.isSuccessful()) {
         int status;
         try {
            status = ((PassViewModel) response.body()).getStatus();
         } catch (Exception e) {
            return;
         }

         GridAddToBasketListener listener = (GridAddToBasketListener) this.target;
         // The grid adapter's context serves all toasts and is cast to Activity for the badge, so
         // a non-Activity context ends the success path before the dialog is built and the sheet
         // closes.
         ProductGridAdapter adapter = listener.adapter;
         try {
            if (status == -1) {
               Toast.makeText(adapter.context, "با موفقیت اضافه شد", Toast.LENGTH_LONG).show();
               ParentActivity.addBasketCount((Activity) adapter.context, 1);

               try {
                  CallbackHolder builder = new CallbackHolder(adapter.context, 2132017173);
                  AlertParams params = (AlertParams) builder.payload;
                  params.message = "آیا مایل هستید سفارش خود را نهایی کنید؟";
                  params.iconId = 2131755008;
                  builder.setPositiveButton("نهایی کردن سفارش", new DialogClickHandler(14, this));
                  builder.setNegativeButton("ادامه خرید", new CancelDialogListener(19));
                  builder.buildDialog().show();
               } catch (Exception e) {
               }

               // The sheet's dismiss has no try of its own; if it throws, the outer catch absorbs
               // it after the toast, badge and dialog have already run.
               listener.sheet.dismiss();
            } else if (((PassViewModel) response.body()).getStatus() == -2) {
               Toast.makeText(adapter.context, "این محصول اضافه شده است", Toast.LENGTH_LONG).show();
            } else if (((PassViewModel) response.body()).getStatus() == -3) {
               Toast.makeText(adapter.context, "محصول بروزرسانی شد", Toast.LENGTH_LONG).show();
            } else if (((PassViewModel) response.body()).getStatus() == -4) {
               Toast.makeText(adapter.context, "کالا نا موجود است", Toast.LENGTH_LONG).show();
            } else if (((PassViewModel) response.body()).getStatus() == -5) {
               Toast.makeText(adapter.context, "تعدادی برای ایتم ها وارد نکرده اید و یا گزینه های اجباری را رعایت نکرده اید", Toast.LENGTH_LONG).show();
            } else if (((PassViewModel) response.body()).getStatus() == -6) {
               Toast.makeText(adapter.context, "شما هیچ یک از ایتم های فروش را انتخاب نکرده اید", Toast.LENGTH_LONG).show();
            } else {
               Toast.makeText(adapter.context, "خطا در اضافه کردن محصول", Toast.LENGTH_LONG).show();
            }
         } catch (Exception e) {
         }
      }

   }

   /**
    * Type 18 result. Here the sheet closes first in its own try; then the badge count goes up and
    * the dialog is shown.
    */
   private final void handleFormSendResult(Call call, Response response) {
      if (response.isSuccessful()) {
         int status;
         try {
            status = ((PassViewModel) response.body()).getStatus();
         } catch (Exception e) {
            return;
         }

         ListAddToBasketListener listener = (ListAddToBasketListener) this.target;
         // The list adapter's context is used for the toasts and the dialog, and it is cast to
         // Activity for the badge.
         ProductListAdapter adapter = listener.adapter;
         try {
            if (status == -1) {
               Toast.makeText(adapter.context, "با موفقیت اضافه شد", Toast.LENGTH_LONG).show();

               try {
                  listener.sheet.dismiss();
               } catch (Exception e) {
               }

               // The count rises after the dismiss attempt, whether or not dismiss threw. A
               // non-Activity context throws here after the sheet has closed, so only the dialog
               // is skipped.
               ParentActivity.addBasketCount((Activity) adapter.context, 1);
               // The dialog here has no inner try, so a failure while building or showing it is
               // caught by the outer catch after the sheet closed and the count rose.
               CallbackHolder builder = new CallbackHolder(adapter.context, 2132017173);
               AlertParams params = (AlertParams) builder.payload;
               params.message = "آیا مایل هستید سفارش خود را نهایی کنید؟";
               params.iconId = 2131755008;
               builder.setPositiveButton("نهایی کردن سفارش", new DialogClickHandler(15, this));
               builder.setNegativeButton("ادامه خرید", new CancelDialogListener(20));
               builder.buildDialog().show();
            } else if (((PassViewModel) response.body()).getStatus() == -2) {
               Toast.makeText(adapter.context, "این محصول اضافه شده است", Toast.LENGTH_LONG).show();
            } else if (((PassViewModel) response.body()).getStatus() == -3) {
               Toast.makeText(adapter.context, "محصول بروزرسانی شد", Toast.LENGTH_LONG).show();
            } else if (((PassViewModel) response.body()).getStatus() == -4) {
               Toast.makeText(adapter.context, "کالا نا موجود است", Toast.LENGTH_LONG).show();
            } else if (((PassViewModel) response.body()).getStatus() == -5) {
               Toast.makeText(adapter.context, "تعدادی برای ایتم ها وارد نکرده اید و یا گزینه های اجباری را رعایت نکرده اید", Toast.LENGTH_LONG).show();
            } else if (((PassViewModel) response.body()).getStatus() == -6) {
               Toast.makeText(adapter.context, "شما هیچ یک از ایتم های فروش را انتخاب نکرده اید", Toast.LENGTH_LONG).show();
            } else {
               Toast.makeText(adapter.context, "خطا در اضافه کردن محصول", Toast.LENGTH_LONG).show();
            }
         } catch (Exception e) {
         }
      }

   }

   /**
    * Type 19 result; the target is an InvoiceAdapter. A non-empty list is shown through a
    * MultiTypeAdapter2 built with 11. The progress dialog is cancelled on every path.
    */
   private final void handleBrandListResult(Call call, Response response) {
      boolean successful = response.isSuccessful();
      // The InvoiceAdapter carries the list, context and progress dialog; its own rows are not
      // read here.
      InvoiceAdapter adapter = (InvoiceAdapter) this.target;
      if (successful) {
         try {
            if (((List) response.body()).size() == 0) {
               // An empty list replaces the rows with the empty-state adapter; the progress dialog
               // still closes below.
               RecyclerView list = adapter.recyclerView;
               Context context = adapter.context;
               list.setAdapter(new EmptyStateAdapter(context, 0));
            } else {
               Context context = adapter.context;
               List items = (List) response.body();
               MultiTypeAdapter2 brandAdapter = new MultiTypeAdapter2(11);
               // Items and context are assigned before the adapter is attached, so it has its data
               // on the first bind.
               try {
                  // If getSystemService throws, items and context are already assigned, so the
                  // adapter is still attached with its data.
                  brandAdapter.items = items;
                  brandAdapter.context = context;
                  LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
               } catch (Exception e) {
               }
               // The new adapter replaces whatever the list showed; the InvoiceAdapter target
               // itself is left as it was.
               adapter.recyclerView.setAdapter(brandAdapter);
            }
         } catch (Exception e) {
         }
      }

      try {
         adapter.progressDialog.cancel();
      } catch (Exception e) {
      }

   }

   /**
    * Type 21 result. A body whose size cannot be read returns without touching the list. An empty
    * list shows the empty-state adapter.
    */
   private final void handleCategoryListResult(Call call, Response response) {
      if (response.isSuccessful()) {
         int size;
         try {
            // The size is read before the fragment is cast, so a null body ends the handler
            // without touching the fragment or its list.
            size = ((List) response.body()).size();
         } catch (Exception e) {
            return;
         }

         FragmentCategoryBrandMain fragment = (FragmentCategoryBrandMain) this.target;
         try {
            if (size == 0) {
               ((RecyclerView) fragment.viewHolder.owner).setAdapter(new EmptyStateAdapter(fragment.getActivity(), 0));
               return;
            }
            // The list view is fragment.viewHolder.owner, cast to RecyclerView; both the empty and
            // the filled case install a new adapter there.
            HomeListAdapter listAdapter = new HomeListAdapter(fragment.getActivity(), (List) response.body());
            ((RecyclerView) fragment.viewHolder.owner).setAdapter(listAdapter);
         } catch (Exception e) {
         }
      }

   }

   @Override
   public void onSuccess(Object result) {
      // A null location is ignored, and submitOrder is not called. The target must be a
      // DialogClickHandler whose target is a ClickHandler owned by a
      // ReportBasketPaymentActivity.
      Location location = (Location) result;
      if (location != null) {
         // Each coordinate becomes its decimal text through String.valueOf, so a latitude of 35.5
         // is shown as 35.5; the two toasts are shown one after the other.
         String latitude = String.valueOf(location.getLatitude());
         ClickHandler handler = (ClickHandler) ((DialogClickHandler) this.target).target;
         Toast.makeText(((ReportBasketPaymentActivity) handler.target).getApplicationContext(), latitude, Toast.LENGTH_LONG).show();
         String longitude = String.valueOf(location.getLongitude());
         ReportBasketPaymentActivity activity = (ReportBasketPaymentActivity) handler.target;
         Toast.makeText(activity.getApplicationContext(), longitude, Toast.LENGTH_LONG).show();
         // Runs only after both coordinates have been toasted, latitude first.
         activity.submitOrder();
      }
   }

   @Override
   public void onFailure(Call call, Throwable error) {
      // Retrofit calls this for network errors or a reply that could not be converted, not for
      // HTTP error codes. error is never examined, so each type reacts the same way to every
      // failure.
      switch (this.responseType) {
      case 0: {
         InfoFaktorActivity activity = (InfoFaktorActivity) this.target;
         // The toast and the cancel share one try, so if the toast throws, the loading dialog
         // stays open.
         try {
            Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
            activity.views.loadingDialog.cancel();
         } catch (Exception e) {
         }
         return;
      }
      case 1: {
         InviteFriendsActivity activity = (InviteFriendsActivity) this.target;
         try {
            Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
            // This screen's dialog field is views.loader; the same field is cancelled in its
            // onResponse branch.
            activity.views.loader.cancel();
         } catch (Exception e) {
         }
         return;
      }
      // Redraws the cart badge with the last stored basket count, so a failed count request keeps
      // the previous number.
      case 2: {
         GoogleMaterial.Icon icon = GoogleMaterial.Icon.gmd_shopping_cart;
         Activity activity = (Activity) this.target;
         // The badge icon is a cart glyph, tinted with a colour resource and sized to 25 dp, the
         // same drawable that onResponse builds for type 2.
         IconicsDrawable drawable = new IconicsDrawable(activity);
         drawable.icon(icon);
         drawable.color(activity.getColor(2131099741));
         drawable.sizeDp(25);
         ActionItemBadge.update(activity, menu.findItem(2131361992), drawable, ActionItemBadge.BadgeStyles.RED, ParentActivity.basketCount);
         return;
      }
      // Types 4, 9 and 14 have no failure handling: no toast, and no dialog to close.
      case 4:
         return;
      case 6: {
         SendCommentActivity activity = (SendCommentActivity) this.target;
         try {
            Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
            ((LoadingDialog) activity.views.second).cancel();
            return;
         } catch (Exception e) {
            return;
         }
      }
      case 7: {
         // SendTickettActivity keeps its loading dialog in views.first, while SendCommentActivity
         // above uses views.second.
         SendTickettActivity activity = (SendTickettActivity) this.target;
         try {
            Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
            ((LoadingDialog) activity.views.first).cancel();
         } catch (Exception e) {
         }
         return;
      }
      case 8: {
         SingleBlogActivity activity = (SingleBlogActivity) this.target;
         try {
            Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
            ((LoadingDialog) activity.viewHolder.loadingDialog).cancel();
         } catch (Exception e) {
         }
         return;
      }
      case 9:
         return;
      case 10: {
         SingleSliderActivity activity = (SingleSliderActivity) this.target;
         try {
            Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
            ((LoadingDialog) activity.views.loadingDialog).cancel();
            return;
         } catch (Exception e) {
            return;
         }
      }
      case 11: {
         TrustSipasActivity activity = (TrustSipasActivity) this.target;
         try {
            Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
            activity.views.loader.cancel();
         } catch (Exception e) {
         }
         return;
      }
      case 12: {
         UserWebSipasActivity activity = (UserWebSipasActivity) this.target;
         try {
            Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
            activity.views.loader.cancel();
         } catch (Exception e) {
         }
         return;
      }
      // Unlike the other cases, this one cancels the dialog before showing the toast.
      case 13: {
         LocationCallback listener = (LocationCallback) this.target;
         try {
            listener.activity.views.loadingDialog.cancel();
            Toast.makeText(listener.activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
         } catch (Exception e) {
         }
         return;
      }
      case 14:
         return;
      case 15: {
         ProductAdapter2 adapter = (ProductAdapter2) this.target;
         try {
            Toast.makeText(adapter.context, "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
            adapter.progressDialog.cancel();
            return;
         } catch (Exception e) {
            return;
         }
      }
      // These cases break out of the switch and do nothing, the same as default.
      case 16:
      case 17:
      case 18:
         break;
      case 19: {
         InvoiceAdapter adapter = (InvoiceAdapter) this.target;
         try {
            Toast.makeText(adapter.context, "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
            adapter.progressDialog.cancel();
            // break leaves the switch and the method ends, the same outcome as the return used in
            // the other cases.
            break;
         } catch (Exception e) {
            break;
         }
      }
      default:
         return;
      }
   }

   @Override
   public void onResponse(Call call, Response response) {
      // Every case ends in a return, so exactly one branch runs per response and control never
      // falls through.
      switch (this.responseType) {
      // Type 0 fills the invoice screen from a FaktorViewModel.
      case 0: {
         // The activity is cast before the success test, so it is in scope for the cancel at the
         // end, which runs for failed responses too.
         boolean successful = response.isSuccessful();
         InfoFaktorActivity activity = (InfoFaktorActivity) this.target;
         if (successful) {
            try {
               // The step view starts at step 1. The order status switch below may move it
               // further; statuses 7 to 14 and unlisted ids leave it at 1.
               activity.views.stepView.go(1, true);
               // Fields are filled in sequence inside one try; if any getter or view throws, every
               // field after it keeps its old text and the status switch is not reached.
               activity.views.titleText.setText(((FaktorViewModel) response.body()).getTitle());
               // The order id is shown as its decimal text, and the price goes through formatPrice
               // as a boxed Float.
               activity.views.orderIdText.setText(String.valueOf(((FaktorViewModel) response.body()).getId()));
               activity.views.priceText.setText(PreferenceStore.formatPrice(Float.valueOf(((FaktorViewModel) response.body()).getPrice())));
               // The date has its own try, so an unparsable date leaves the date text unchanged
               // and the remaining fields are still filled.
               try {
                  // Date.parse is the lenient legacy parser and throws IllegalArgumentException on
                  // text it cannot read; its result is milliseconds since the epoch, wrapped in a
                  // Date for formatTime.
                  Date date = new Date(Date.parse(((FaktorViewModel) response.body()).getDate()));
                  activity.views.dateText.setText(PreferenceStore.formatTime(date));
               } catch (Exception e) {
               }
               activity.views.addressText.setText(((FaktorViewModel) response.body()).getAddress());
               // Only a payment status of 1 shows the pay button. Any other value marks the order
               // as paid and hides it.
               if (((FaktorViewModel) response.body()).getOrder_status_pay() == 1) {
                  activity.views.payButton.setVisibility(View.VISIBLE);
                  activity.views.payStatusText.setText("در انتظار پرداخت");
               } else {
                  activity.views.payStatusText.setText("پرداخت شده");
                  activity.views.payButton.setVisibility(View.GONE);
               }
               // An empty reference id gets a fixed "not paid online" text instead of being shown
               // blank.
               if (((FaktorViewModel) response.body()).getRefid_pay().equals("")) {
                  activity.views.refIdText.setText("اینترنتی پرداخت نشده");
               } else {
                  activity.views.refIdText.setText(((FaktorViewModel) response.body()).getRefid_pay());
               }
               int orderStatusId = ((FaktorViewModel) response.body()).getOrder_status_id();
               // Unlisted statuses such as 4 or 6 reach default and leave the status text as it
               // was.
               switch (orderStatusId) {
               case 1:
               case 2:
                  activity.views.orderStatusText.setText("ثبت سفارش");
                  activity.views.stepView.go(1, true);
                  break;
               case 3:
                  activity.views.orderStatusText.setText("ارسال شده");
                  activity.views.stepView.go(4, true);
                  break;
               // Delivered: the pay button is hidden even if the payment check above showed it.
               // The step view is moved to the last step, then marked done and redrawn.
               case 5: {
                  activity.views.orderStatusText.setText("تحویل داده شده");
                  activity.views.payButton.setVisibility(View.GONE);
                  activity.views.stepView.go(4, true);
                  StepView stepView = activity.views.stepView;
                  stepView.done(true);
                  stepView.invalidate();
                  break;
               }
               case 7:
                  activity.views.orderStatusText.setText("لغو شده");
                  break;
               case 8:
                  activity.views.orderStatusText.setText("امتناع شده");
                  break;
               case 9:
                  activity.views.orderStatusText.setText("برگشت لغو شده");
                  break;
               case 10:
                  activity.views.orderStatusText.setText("ناموفق");
                  break;
               case 11:
                  activity.views.orderStatusText.setText("بازپرداخت شده");
                  break;
               case 12:
                  activity.views.orderStatusText.setText("برگشت خورده");
                  break;
               case 13:
                  activity.views.orderStatusText.setText("وجه برگشت خورده توسط بانک");
                  break;
               case 14:
                  activity.views.orderStatusText.setText("وجه برگشت خورده توسط بانک");
                  break;
               // Example: status 20 moves the step view to 2, 22 to 3 and 3 to 4, so the steps
               // advance in the order 1, 20, 22, 3, 5.
               case 20:
                  activity.views.orderStatusText.setText("تایید سفارش");
                  activity.views.stepView.go(2, true);
                  break;
               case 22:
                  activity.views.orderStatusText.setText("آماده ارسال");
                  activity.views.stepView.go(3, true);
                  break;
               default:
                  break;
               }
            } catch (Exception e) {
            }
         }

         // The dialog is cancelled in its own try after the fill, so it closes whether the
         // response failed, the body was odd or every field was set.
         try {
            activity.views.loadingDialog.cancel();
         } catch (Exception e) {
         }
         return;
      }
      // Type 1, friend invitation. Only status -1 opens the share chooser. Statuses -3, -4, -5 and
      // anything else clear the phone field first.
      case 1: {
         boolean successful = response.isSuccessful();
         InviteFriendsActivity activity = (InviteFriendsActivity) this.target;
         if (successful) {
            try {
               if (((PassViewModel) response.body()).getStatus() == -1) {
                  Toast.makeText(activity.getApplicationContext(), "شماره دوست شما با موفقیت ثبت شد", Toast.LENGTH_LONG).show();
                  // A plain-text SEND intent with a subject and a message is wrapped in a chooser,
                  // so the user picks the app that shares the text.
                  Intent intent = new Intent("android.intent.action.SEND");
                  intent.setType("text/plain");
                  intent.putExtra("android.intent.extra.SUBJECT", "فروشگاه اینترنتی ستاره نمونه");
                  intent.putExtra("android.intent.extra.TEXT", "سلام !😊😊 \nمن شمارا به فروشگاه اینترنتی ستاره نمونه دعوت کرده ام .\n  از لینک زیر اپلیکیشنو دانلود و نصب کن تا 10 هزار تومان اعتبار رایگان دریافت کنی 😉😉\n\n\n http://app.shop.example \n");
                  activity.startActivity(Intent.createChooser(intent, "choose one"));
               } else if (((PassViewModel) response.body()).getStatus() == -3) {
                  // The rejected number is cleared before the toast so the user can type another.
                  activity.views.input.setText("");
                  Toast.makeText(activity.getApplicationContext(), "این شماره در فروشگاه ما فعال است", Toast.LENGTH_LONG).show();
               } else if (((PassViewModel) response.body()).getStatus() == -4) {
                  activity.views.input.setText("");
                  Toast.makeText(activity.getApplicationContext(), "این شماره توسط فرد دیگری دعوت شده است", Toast.LENGTH_LONG).show();
               } else if (((PassViewModel) response.body()).getStatus() == -5) {
                  activity.views.input.setText("");
                  Toast.makeText(activity.getApplicationContext(), "برای ارسال قیمت شما باید ثبتنام کنید", Toast.LENGTH_LONG).show();
                  // The dialog follows the toast; a failure while building it is caught by the
                  // outer catch, and the loader still closes below.
                  CallbackHolder builder = new CallbackHolder(activity);
                  AlertParams params = (AlertParams) builder.payload;
                  params.message = "برای ارسال قیمت پیشنهادی باید اول در ستاره نمونه ثبت نام کنید";
                  params.iconId = 2131755008;
                  builder.setPositiveButton("ثبت نام", new DialogClickHandler(3, this));
                  builder.setNegativeButton("تمایلی ندارم", new CancelDialogListener(3));
                  builder.buildDialog().show();
               } else {
                  activity.views.input.setText("");
                  // Any other status, a positive one included, clears the field and shows the
                  // connection-error message.
                  Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
               }
            } catch (Exception e) {
            }
         }

         try {
            activity.views.loader.cancel();
         } catch (Exception e) {
         }
         return;
      }
      // Type 2 redraws the cart badge. The basket count comes from the getId_cat string.
      case 2: {
         boolean successful = response.isSuccessful();
         GoogleMaterial.Icon icon = GoogleMaterial.Icon.gmd_shopping_cart;
         Activity activity = (Activity) this.target;
         // An HTTP error, a null body or a status other than -1 redraws the badge from the stored
         // basketCount; only status -1 tries the server's count.
         if (successful && response.body() != null) {
            if (((PassViewModel) response.body()).getStatus() == -1) {
               try {
                  // The drawable is created inside the try, so the catch builds its own copy; a
                  // non-numeric getId_cat makes parseInt throw NumberFormatException and ends up
                  // there.
                  IconicsDrawable drawable = new IconicsDrawable(activity);
                  drawable.icon(icon);
                  drawable.color(activity.getColor(2131099741));
                  drawable.sizeDp(25);
                  // Only a count above zero is stored and drawn. Example: "4" sets basketCount to
                  // 4 and shows 4; "0" leaves both the stored count and the badge unchanged.
                  if (Integer.parseInt(((PassViewModel) response.body()).getId_cat()) > 0) {
                     ParentActivity.basketCount = Integer.parseInt(((PassViewModel) response.body()).getId_cat());
                     // The badge is drawn with the same parsed count that was just stored, so the
                     // stored and shown values agree.
                     ActionItemBadge.update(activity, menu.findItem(2131361992), drawable, ActionItemBadge.BadgeStyles.RED, Integer.parseInt(((PassViewModel) response.body()).getId_cat()));
                  }
               } catch (Exception e) {
                  IconicsDrawable drawable = new IconicsDrawable(activity);
                  drawable.icon(icon);
                  drawable.color(activity.getColor(2131099741));
                  drawable.sizeDp(25);
                  ActionItemBadge.update(activity, menu.findItem(2131361992), drawable, ActionItemBadge.BadgeStyles.RED, ParentActivity.basketCount);
               }
            } else {
               IconicsDrawable drawable = new IconicsDrawable(activity);
               drawable.icon(icon);
               drawable.color(activity.getColor(2131099741));
               drawable.sizeDp(25);
               ActionItemBadge.update(activity, menu.findItem(2131361992), drawable, ActionItemBadge.BadgeStyles.RED, ParentActivity.basketCount);
            }
         } else {
            IconicsDrawable drawable = new IconicsDrawable(activity);
            drawable.icon(icon);
            drawable.color(activity.getColor(2131099741));
            drawable.sizeDp(25);
            ActionItemBadge.update(activity, menu.findItem(2131361992), drawable, ActionItemBadge.BadgeStyles.RED, ParentActivity.basketCount);
         }
         return;
      }
      // Type 4, profile refresh. A body whose status cannot be read returns silently.
      case 4:
         if (response.isSuccessful()) {
            int status;
            try {
               status = ((PassViewModel) response.body()).getStatus();
            } catch (Exception e) {
               return;
            }

            // The target is held as a plain Context for the preference calls and cast back to
            // ProfileActivity only to finish the screen.
            Context context = (ProfileActivity) this.target;
            try {
               // Status -1 copies gift credits, status group, wallet, wallet expiry and sepan into
               // the preference store.
               if (status == -1) {
                  PreferenceStore.setGiftCredits(context.getApplicationContext(), ((PassViewModel) response.body()).getGiftCredits());
                  PreferenceStore.setStatusGroup(context.getApplicationContext(), ((PassViewModel) response.body()).getStatus_group());
                  PreferenceStore.setWallet(context.getApplicationContext(), ((PassViewModel) response.body()).getWallet());
                  PreferenceStore.setWalletExpiry(context.getApplicationContext(), ((PassViewModel) response.body()).getGetWalletExpier());
                  PreferenceStore.setSepan(context.getApplicationContext(), ((PassViewModel) response.body()).getSepan());
               } else if (((PassViewModel) response.body()).getStatus() == -4) {
                  PreferenceStore.setStatusGroup(context.getApplicationContext(), 1);
                  PreferenceStore.setWalletExpiry(context.getApplicationContext(), 0.0F);
                  PreferenceStore.setGiftCredits(context.getApplicationContext(), 0.0F);
                  PreferenceStore.setWallet(context.getApplicationContext(), 0.0F);
                  PreferenceStore.setStatus(context.getApplicationContext(), 0);
                  PreferenceStore.resetSocial(context.getApplicationContext());
                  PreferenceStore.setToken(context.getApplicationContext(), "");
                  PreferenceStore.setName(context.getApplicationContext(), "");
                  // startActivity comes before finish, so the new screen is already launching when
                  // ProfileActivity closes.
                  context.startActivity(new Intent(context, SpaleshScreen.class));
                  ((ProfileActivity) context).finish();
               }
            } catch (Exception e) {
            }
         }
         return;
      case 6: {
         boolean successful = response.isSuccessful();
         SendCommentActivity activity = (SendCommentActivity) this.target;
         if (successful) {
            try {
               // Only status -1 closes the screen; other statuses just let the loading dialog
               // close below.
               if (((PassViewModel) response.body()).getStatus() == -1) {
                  // The toast uses the application context, so it remains visible after
                  // onBackPressed and finish close the screen.
                  Toast.makeText(activity.getApplicationContext(), "نظر شما برای  تأیید به مدیریت ارسال شد.", Toast.LENGTH_LONG).show();
                  activity.onBackPressed();
                  activity.finish();
               } else {
                  ((PassViewModel) response.body()).getStatus();
               }
            } catch (Exception e) {
            }
         }

         try {
            ((LoadingDialog) activity.views.second).cancel();
         } catch (Exception e) {
         }
         return;
      }
      case 7: {
         boolean successful = response.isSuccessful();
         SendTickettActivity activity = (SendTickettActivity) this.target;
         if (successful) {
            try {
               // Same flow as type 6: only -1 toasts and closes the screen, and the loading dialog
               // is cancelled afterwards on every path.
               if (((PassViewModel) response.body()).getStatus() == -1) {
                  Toast.makeText(activity.getApplicationContext(), "نظر شما برای  تأیید به مدیریت ارسال شد.", Toast.LENGTH_LONG).show();
                  activity.onBackPressed();
                  activity.finish();
               } else {
                  ((PassViewModel) response.body()).getStatus();
               }
            } catch (Exception e) {
            }
         }

         try {
            ((LoadingDialog) activity.views.first).cancel();
         } catch (Exception e) {
         }
         return;
      }
      // Type 8 loads the URL carried in the name field into the web view, with JavaScript and
      // image loading on and zoom controls off.
      case 8: {
         boolean successful = response.isSuccessful();
         SingleBlogActivity activity = (SingleBlogActivity) this.target;
         // Unless all three conditions hold, the web view is left as it was and only the dialog
         // closes.
         if (successful && response.body() != null && ((PassViewModel) response.body()).getStatus() == -1) {
            try {
               ((WebView) activity.viewHolder.webView).getSettings().setLoadsImagesAutomatically(true);
               ((WebView) activity.viewHolder.webView).getSettings().setJavaScriptEnabled(true);
               ((WebView) activity.viewHolder.webView).setScrollBarStyle(0);
               ((WebView) activity.viewHolder.webView).getSettings().setBuiltInZoomControls(false);
               ((WebView) activity.viewHolder.webView).loadUrl(((PassViewModel) response.body()).getName());
            } catch (Exception e) {
            }
         }

         try {
            ((LoadingDialog) activity.viewHolder.loadingDialog).cancel();
         } catch (Exception e) {
         }
         return;
      }
      case 9:
         handleAddProductResult(call, response);
         return;
      case 10:
         handleSliderResult(call, response);
         return;
      case 11: {
         boolean successful = response.isSuccessful();
         TrustSipasActivity activity = (TrustSipasActivity) this.target;
         if (successful) {
            try {
               // Only status -1 sets the name; otherwise the text keeps its previous value.
               if (((PassViewModel) response.body()).getStatus() == -1) {
                  activity.views.label.setText(((PassViewModel) response.body()).getName());
               }
            } catch (Exception e) {
            }
         }

         try {
            activity.views.loader.cancel();
         } catch (Exception e) {
         }
         return;
      }
      case 12: {
         boolean successful = response.isSuccessful();
         UserWebSipasActivity activity = (UserWebSipasActivity) this.target;
         if (successful) {
            try {
               // Status -1 only toasts; other statuses show nothing, and either way the loader is
               // cancelled below.
               if (((PassViewModel) response.body()).getStatus() == -1) {
                  Toast.makeText(activity.getApplicationContext(), "نام کاربری و رمز عبور روی تلفن شما ارسال شد", Toast.LENGTH_LONG).show();
               } else {
                  ((PassViewModel) response.body()).getStatus();
               }
            } catch (Exception e) {
            }
         }

         try {
            activity.views.loader.cancel();
         } catch (Exception e) {
         }
         return;
      }
      case 13:
         handleMobileCheckResult(call, response);
         return;
      case 14:
         handleProductAddResult(call, response);
         return;
      case 15:
         handleCartTotalResult(call, response);
         return;
      case 16:
         handleProductUpdateResult(call, response);
         return;
      case 17:
         handleItemAddResult(call, response);
         return;
      case 18:
         handleFormSendResult(call, response);
         return;
      case 19:
         handleBrandListResult(call, response);
         return;
      case 21:
         handleCategoryListResult(call, response);
         return;
      // Reached by type 3 (the no-argument constructor) and by 5, 20 and any other unlisted type.
      // The target is read as a FragmentHome2Main, and the token is stored only on status -1.
      default:
         if (response.isSuccessful()) {
            try {
               // Any other status, or a body whose status cannot be read, leaves the stored token
               // as it was.
               if (((PassViewModel) response.body()).getStatus() == -1) {
                  PreferenceStore.setToken(((FragmentHome2Main) this.target).getContext(), ((PassViewModel) response.body()).getToken());
               }
            } catch (Exception e) {
            }
         }
         return;
      }
   }

   /**
    * The target must match the type the branch for responseType casts to: 0 InfoFaktorActivity, 1
    * InviteFriendsActivity, 2 any Activity, 4 ProfileActivity, 6 SendCommentActivity, 7
    * SendTickettActivity, 8 SingleBlogActivity, 9 AddBasketProductClickListener, 10
    * SingleSliderActivity, 11 TrustSipasActivity, 12 UserWebSipasActivity, 13
    * CustomerSubmitListener, 14 AddToBasketListener, 15 ProductAdapter2, 16
    * AddBasketClickListener, 17 GridAddToBasketListener, 18 ListAddToBasketListener, 19
    * InvoiceAdapter, 21 FragmentCategoryBrandMain, and any other FragmentHome2Main. Several casts
    * sit outside a try, so a mismatch throws ClassCastException from the callback.
    */
   public ResponseCallback(int responseType, Object target) {
      this.responseType = responseType;
      // target, unlike responseType, is not final, so it can be repointed after construction.
      this.target = target;
   }
}
