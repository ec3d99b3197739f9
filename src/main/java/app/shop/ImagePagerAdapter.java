/*
 * Feeds a ViewPager with one full-width slide per CategoryParent in items. Each slide is inflated
 * from slide_item and its photo is loaded asynchronously by ImageLoadTask in mode 0; tapping the
 * image or the card goes through ImageZoomListener. The caller assigns the fields directly, and
 * activity and items must be set before the pager asks for pages.
 */
package app.shop;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.galrolor.dorbedex.Model.CategoryParent;
import com.galrolor.dorbedex.R;

import java.util.List;


import app.settings.PreferenceStore;

public final class ImagePagerAdapter extends PagerAdapter
{
	/**
	 * ImageZoomListener opens the zoom screen only when this is above zero.
	 */
	public int selectedId;

	public List items;
	public AppCompatActivity activity;

	/**
	 * Shared by all slides; holds whichever download wrote it last.
	 */
	public Bitmap bitmap;

	@Override
	public final float getPageWidth(int i)
	{
		// 1.0 makes each page take the pager's full width.
		return 1.0F;
	}

	@Override
	public final boolean isViewFromObject(View view, Object object)
	{
		return view == (View) object;
	}

	@Override
	public final int getItemPosition(Object object)
	{
		// -2 is PagerAdapter.POSITION_NONE, so notifyDataSetChanged makes the pager drop and
		// recreate every page.
		return -2;
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position)
	{
		// Any failure, such as an index past items or a null activity, returns null as the page
		// key.
		try
		{
			//region instantiateItem
			Object systemService = this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View inflate = ((LayoutInflater)systemService).inflate(R.layout.slide_item, container, false);
			SubsamplingScaleImageView imageView = inflate.findViewById(R.id.slidebox_imgView);
			imageView.setOnClickListener(new ImageZoomListener(this, 0));
			((CardView)inflate.findViewById(R.id.slidebox_card)).setOnClickListener(new ImageZoomListener(this, 1));
			AsyncTask task = new ImageLoadTask(this, imageView, 0);
			String string = "https://shop.example/image/";
			String[] strings = new String[1];
			// The photo name is appended directly to the base URL, with no separator added.
			strings[0] =  string + ((CategoryParent)this.items.get(position)).getPhoto();

			// The download runs in the background while the view is added at once, so the slide
			// shows empty until onPostExecute sets the image.
			task.execute(strings);
			container.addView(inflate);

			return inflate;
			//endregion
		}
		catch(Exception ignored) {return null;}
	}

	@Override
	public final Parcelable saveState()
	{
		return null;
	}

	@Override
	public final int getCount()
	{
		try
		{
			// A null items list throws and is reported as zero pages.
			return items.size();
		}
		catch(Exception ignored) {return 0;}
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object)
	{
		// Removes the same view instantiateItem returned, which isViewFromObject matches by
		// reference.
		container.removeView((View) object);
	}

	@Override
	public final void destroyItem(View container, int position, Object object)
	{
		((ViewPager)container).removeView((View) object);
	}
}
