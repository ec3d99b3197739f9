/*
 * Pairs a HashMap from key to c_2 node with the node chain kept in the superclass fields p and q,
 * so a lookup by key is one map read while each new key's node is appended after the current q.
 */
package app.cache;

import java.util.HashMap;

import app.cache.c_2;
import app.cache.f_2;

public final class OrderedCache extends f_2 {
    public final HashMap map = new HashMap();

    @Override
    public final c_2 a(Object key) {
        return (c_2) this.map.get(key);
    }

    @Override
    public final Object b(Object key, Object newValue) {
        c_2 existing = this.a(key);
        // An existing key is left untouched: its node's q is returned and newValue is dropped.
        if (existing != null) {
            return existing.q;
        } else {
            HashMap entries = this.map;
            c_2 newNode = new c_2(key, newValue);
            ++this.s;
            c_2 last = this.q;
            // With no q yet, the new node becomes both p and q; otherwise it is linked after q
            // through r and s and then becomes q.
            if (last == null) {
                this.p = newNode;
                this.q = newNode;
            } else {
                last.r = newNode;
                newNode.s = last;
                this.q = newNode;
            }

            // The map entry is added after linking, and null tells the caller the key was new.
            entries.put(key, newNode);
            return null;
        }
    }

    @Override
    public final Object c(Object key) {
        // The superclass handles the chain first, then the key leaves the map so both stay in
        // step.
        Object removed = super.c(key);
        this.map.remove(key);
        return removed;
    }
}
