/*
 * Orders a_2 objects by passing their b fields to b6.n_2.k and returning its result.
 */
package app.text;

import java.util.Comparator;

import app.text.a_2;

public final class ByIndexComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return b6.n_2.k(((a_2) first).b, ((a_2) second).b);
    }
}
