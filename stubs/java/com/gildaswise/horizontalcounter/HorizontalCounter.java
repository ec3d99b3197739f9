// Stand-in for HorizontalCounter (com.gildaswise.horizontalcounter, not served): "-" and "+" buttons around the current value.
package com.gildaswise.horizontalcounter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class HorizontalCounter extends LinearLayout {

    private final TextView valueView;
    private Double currentValue = 0.0;
    private Double stepValue = 1.0;
    private Double maxValue = Double.MAX_VALUE;
    private Double minValue = 0.0;

    public HorizontalCounter(Context context) {
        this(context, null);
    }

    public HorizontalCounter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        Button minus = new Button(context);
        minus.setText("-");
        valueView = new TextView(context);
        valueView.setGravity(Gravity.CENTER);
        Button plus = new Button(context);
        plus.setText("+");
        addView(minus, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(valueView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(plus, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        // a step that would pass a bound is not taken
        plus.setOnClickListener(v -> {
            if (currentValue + stepValue <= maxValue) {
                setCurrentValue(currentValue + stepValue);
            }
        });
        minus.setOnClickListener(v -> {
            if (currentValue - stepValue >= minValue) {
                setCurrentValue(currentValue - stepValue);
            }
        });
        showValue();
    }

    private void showValue() {
        double value = currentValue;
        valueView.setText(value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value));
    }

    public Double getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(Double value) {
        currentValue = value;
        showValue();
    }

    public void setMaxValue(Double value) {
        maxValue = value;
    }

    public void setStepValue(Double value) {
        stepValue = value;
    }
}
