/*
 * Builds pages on demand. instantiateItem creates a FlexboxLayout, adds it to the pager's
 * container and has loadSingleFilter fill it with that page's filter id. The layout itself is the
 * page key, so isViewFromObject is an identity test and destroyItem removes that same view. Count
 * and titles are read from productItems at each call, so a change to that list needs
 * notifyDataSetChanged to reach the pager.
 */
package pagers;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.galrolor.dorbedex.Class.MyFabFragment;
import com.galrolor.dorbedex.Model.TitleFilterViewModel;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

/**
 * The pages of the filter panel: one page per filter in the fragment's productItems, titled with
 * the filter's name. Each page is a wrapping FlexboxLayout that MyFabFragment.loadSingleFilter
 * fills with the filter's values.
 */
public final class FabPagerAdapter extends PagerAdapter {
    public final MyFabFragment fragment;

    public FabPagerAdapter(MyFabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getCount() {
        return fragment.productItems.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return ((TitleFilterViewModel) fragment.productItems.get(position)).getName();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        FlexboxLayout layout = new FlexboxLayout(container.getContext());
        // WRAP lets the values flow onto new lines instead of overflowing a single row.
        layout.setFlexWrap(FlexWrap.WRAP);
        container.addView(layout);
        MyFabFragment.loadSingleFilter(fragment, ((TitleFilterViewModel) fragment.productItems.get(position)).getId(), layout);
        return layout;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
