// Stand-in for the afdhal_fa ImageSlider (com.afdhal_fa.imageslider, not served): a pager of remote images with titles that can turn by itself.
package com.afdhal_fa.imageslider;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.afdhal_fa.imageslider.model.SlideUIModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ImageSlider extends FrameLayout {

    private final ViewPager pager;
    private final List<SlideUIModel> slides = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (!slides.isEmpty()) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % slides.size(), true);
            }
            handler.postDelayed(this, period);
        }
    };
    private long period;

    public ImageSlider(Context context) {
        this(context, null);
    }

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        pager.setAdapter(new SlideAdapter());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageList(List<SlideUIModel> imageList) {
        slides.clear();
        slides.addAll(imageList);
        pager.getAdapter().notifyDataSetChanged();
    }

    /** Turns to the next slide every period milliseconds, wrapping round to the first. */
    public void startSliding(long period) {
        this.period = period;
        handler.removeCallbacks(turn);
        handler.postDelayed(turn, period);
    }

    private void stopSliding() {
        handler.removeCallbacks(turn);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopSliding();
        super.onDetachedFromWindow();
    }

    private final class SlideAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return slides.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Context context = container.getContext();
            SlideUIModel slide = slides.get(position);
            FrameLayout page = new FrameLayout(context);
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (!TextUtils.isEmpty(slide.getTitle())) {
                TextView title = new TextView(context);
                int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
                title.setPadding(pad, pad, pad, pad);
                title.setTextColor(Color.WHITE);
                title.setBackgroundColor(0x66000000);
                title.setText(slide.getTitle());
                page.addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
            Glide.with(context).load(slide.getImageUrl()).into(image);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
