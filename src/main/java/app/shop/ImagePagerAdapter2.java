/*
 * Pager adapter that shows one zoomable image for each CategoryParent in pages, with every page
 * filling the full pager width. instantiateItem inflates the page layout, starts an ImageLoadTask
 * on the page's image view with an address built from the category's photo name, and adds the page
 * to the container. The page view is also the key object the pager keeps, which is why
 * isViewFromObject compares by identity. getItemPosition always returns POSITION_NONE, so after a
 * data change every page is rebuilt and its load task runs again. activity must be set before the
 * first page is requested.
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
import androidx.viewpager.widget.ViewPager;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.galrolor.dorbedex.Model.CategoryParent;
import com.galrolor.dorbedex.R;

import java.util.List;


import app.settings.PreferenceStore;

public final class ImagePagerAdapter2 extends androidx.viewpager.widget.PagerAdapter {
  public List pages;
  public AppCompatActivity activity;
  public Bitmap bitmap;

  @Override
  public int getCount() {
    // If pages is null, size() throws and the pager sees zero pages instead.
    try {
      return pages.size();
    } catch (Exception e) {
      return 0;
    }
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return (view == (View)object);
  }

  // POSITION_NONE: pages are always recreated
  @Override
  public int getItemPosition(Object object) {
    return (int)-2;
  }

  @Override
  public float getPageWidth(int position) {
    return (float)1;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View inflated = inflater.inflate(R.layout.pager_item_2, container, false);

            SubsamplingScaleImageView im = (SubsamplingScaleImageView) inflated.findViewById(R.id.coverImage_svif);

            // AsyncTask.execute returns at once, so the page is added and returned before its
            // image arrives.
            AsyncTask task = new ImageLoadTask(this, im, 1);
            String[] urls = new String[1];
            // The photo name is appended to a fixed base path without any encoding.
            urls[0] = "https://shop.example/image/" + ((CategoryParent) pages.get(position)).getPhoto();
            task.execute(urls);

           container.addView(inflated);
            return inflated;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  /**
   * Deprecated View overload; it casts the container to ViewPager and removes the page in the same
   * way as the ViewGroup version.
   */
  @Override
  public void destroyItem(View container, int position, Object object) {
    ((ViewPager) container).removeView((View)object);
  }

  @Override
  public Parcelable saveState() {
    // Returning null means the adapter saves no state of its own for the pager.
    return null;
  }
}
