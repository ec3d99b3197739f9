/*
 * Dispatches a toggle-group check change by kind a: 0 targets a TimePickerView and any other value
 * targets an s_2.
 */
package com.google.android.material.timepicker;

public final class t_2 {
	public final int a;
	public final Object b;

	public t_2(int type, Object target)
	{
		a = type;
		b = target;
	}

	// Handles a checked change of a period button; a selects the kind of target
	public final void a(int checkedId, boolean isChecked) {
		Object target = this.b;
		switch (a) {
			case 0: {
				TimePickerView view = (TimePickerView) target;
				if (!isChecked) {
					int ignored = TimePickerView.N;
				} else {
					m_2 listener = view.K;
					if (listener != null) {
						// Only a checked change acts; the button with this id maps to period 1 and
						// any other button to 0.
						int period = checkedId == 2131362502 ? 1 : 0;
						listener.q.r(period);
					}
				}
				return;
			}
			default: {
				s_2 controller = (s_2) target;
				if (isChecked) {
					int period = checkedId == 2131362502 ? 1 : 0;
					controller.q.r(period);
				}
				return;
			}
		}
	}
}
