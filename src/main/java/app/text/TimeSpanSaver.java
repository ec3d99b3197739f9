/*
 * Singleton saver for Q.i_2: its packed long a is saved as Boolean.FALSE when it equals 16,
 * otherwise through Q.s_2.l; a non-null receiver throws ClassCastException.
 */
package app.text;

import util.functions.Function2;

public final class TimeSpanSaver implements Function2 {
    public static final TimeSpanSaver INSTANCE = new TimeSpanSaver();

	@Override
    public final Object invoke(Object receiver, Object value) {
        if (receiver == null) {
            long packedValue = ((Q.i_2) value).a;
            if (packedValue == 16L) {
                return Boolean.FALSE;
            }
            return Q.s_2.l(packedValue);
        } else {
            throw new ClassCastException();
        }
    }
}
