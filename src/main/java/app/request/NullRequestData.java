/*
 * Request data marker: EMPTY has type 0, whose toString gives a fixed class-name string, while any
 * other type falls back to Object's default text.
 */
package app.request;

public final class NullRequestData {

    public static final NullRequestData EMPTY = new NullRequestData(0);
    public final int type;

    public NullRequestData(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        switch (type) {
            case 0:
                return "coil.request.NullRequestData";
            default:
                return super.toString();
        }
    }
}
