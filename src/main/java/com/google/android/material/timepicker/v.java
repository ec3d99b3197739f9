/*
 * Handles a double tap on a TimePickerView; with a MaterialTimePicker attached, it sets Y to 1,
 * calls m(W) and M.d(), and consumes the tap.
 */
package com.google.android.material.timepicker;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class v extends GestureDetector.SimpleOnGestureListener {
	public final TimePickerView a;

	public v(TimePickerView target)
	{
		a = target;
	}

	@Override
	public final boolean onDoubleTap(MotionEvent e) {
		MaterialTimePicker timePicker = a.M;
		if (timePicker != null) {
			timePicker.Y = 1;
			timePicker.m(timePicker.W);
			timePicker.M.d();
			return true;
		}
		return false;
	}
}
