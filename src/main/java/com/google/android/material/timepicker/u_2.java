/*
 * Routes a chip click to the time picker by kind p, passing the Integer tag the chip carries.
 */
package com.google.android.material.timepicker;

import android.view.View;

public final class u_2 implements View.OnClickListener {
	public final int p;
	public final Object q;

	public u_2(int type, Object target)
	{
		p = type;
		q = target;
	}

	@Override
	public final void onClick(View view) {
		switch (p) {
			case 0: {
				m_2 listener = ((TimePickerView) q).L;
				if (listener != null) {
					listener.c((Integer) view.getTag(2131362935), true);
				}
				return;
			}
			default: {
				// Needs the Integer tag that s_2 sets on each chip, 12 or 10.
				int selectionMode = (Integer) view.getTag(2131362935);
				((s_2) q).c(selectionMode);
				return;
			}
		}
	}
}
