// Stand-in for AwesomeSpinner (com.isapanah:awesomespinner, not served): a Spinner with a hint shown until an item is picked, and a tinted arrow.
package com.isapanah.awesomespinner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

public class AwesomeSpinner extends FrameLayout {

    public interface onSpinnerItemClickListener<T> {
        void onItemSelected(int position, T itemAtPosition);
    }

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final Spinner spinner;
    private final TextView hintView;
    private final ImageView arrowView;
    private ArrayAdapter<String> adapter;
    private onSpinnerItemClickListener<String> listener;
    private int selectedItemHintColor;
    private boolean picked;

    public AwesomeSpinner(Context context) {
        this(context, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    public AwesomeSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        spinner = new Spinner(context, Spinner.MODE_DROPDOWN);
        spinner.setBackground(null);
        addView(spinner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        hintView = new TextView(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        hintView.setPadding(pad, pad, pad * 4, pad);
        hintView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        if (attrs != null) {
            int hintRes = attrs.getAttributeResourceValue(ANDROID_NS, "hint", 0);
            hintView.setText(hintRes != 0 ? context.getText(hintRes) : attrs.getAttributeValue(ANDROID_NS, "hint"));
        }
        // the hint lies over the spinner and covers its text until a pick, so a tap on it opens the list;
        // it covers with the widget's own background where the layout gives one, else the theme's
        if (getBackground() != null) {
            hintView.setBackground(getBackground().getConstantState().newDrawable());
        } else {
            TypedValue background = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
            hintView.setBackgroundColor(background.data);
        }
        hintView.setOnClickListener(v -> { picked = true; spinner.performClick(); });
        addView(hintView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        arrowView = new ImageView(context);
        arrowView.setImageResource(android.R.drawable.arrow_down_float);
        addView(arrowView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.END));

        // The spinner selects its first row by itself when laid out; that is not a pick.
        spinner.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                picked = true;
            }
            return false;
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!picked) {
                    return;
                }
                hintView.setVisibility(GONE);
                if (view instanceof TextView && selectedItemHintColor != 0) {
                    ((TextView) view).setTextColor(selectedItemHintColor);
                }
                if (listener != null) {
                    listener.onItemSelected(position, adapter.getItem(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void setAdapter(ArrayAdapter<String> adapter) {
        this.adapter = adapter;
        picked = false;
        hintView.setVisibility(VISIBLE);
        spinner.setAdapter(adapter);
    }

    public void setSelection(int position) {
        picked = true;
        hintView.setVisibility(GONE);
        spinner.setSelection(position);
    }

    public void setOnSpinnerItemClickListener(onSpinnerItemClickListener<String> listener) {
        this.listener = listener;
    }

    public void setSelectedItemHintColor(int color) {
        selectedItemHintColor = color;
        View selected = spinner.getSelectedView();
        if (picked && selected instanceof TextView) {
            ((TextView) selected).setTextColor(color);
        }
    }

    public void setHintTextColor(int color) {
        hintView.setTextColor(color);
    }

    public void setDownArrowTintColor(int color) {
        arrowView.setImageTintList(ColorStateList.valueOf(color));
    }
}
