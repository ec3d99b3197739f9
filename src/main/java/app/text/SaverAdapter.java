/*
 * Holds a save and a restore function; a runs only the saver and returns its result.
 */
package app.text;

import util.functions.Function1;
import util.functions.Function2;

public final class SaverAdapter implements H.d_2 {
    public final Function2 saver;
    public final Function1 restore;

	public SaverAdapter(Function2 saver, Function1 restore) {
        this.saver = saver;
        this.restore = restore;
    }

    @Override
    public final Object a(Object value) {
        Function2 saveFunction = this.saver;
        // TimeSpanSaver and the saver kinds of ValueSerializer throw ClassCastException on a
        // non-null first argument.
        Object saved = saveFunction.invoke((Object)null, value);
        return saved;
    }
}
