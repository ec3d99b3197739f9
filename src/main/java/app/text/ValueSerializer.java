/*
 * A Function2 whose behaviour is fixed by kind at construction. Kinds 0 to 11 act as savers: they
 * need a null receiver, unwrap a value or split it into parts, pass each part through q.a with a
 * matching saver, and join the results with b6.n_2.b; a non-null receiver throws
 * ClassCastException. Kinds 12 and 13 take a w.m_2 receiver and an int flag word and return
 * a6.p_2.a, kind 14 hands back its Boolean receiver, and 15 and any other kind return
 * receiver.plus(value).
 */
package app.text;

import app.text.f_2;
import app.text.j_2;
import app.text.q;
import app.text.r_2;
import app.text.s_2;
import app.text.u_2;
import app.text.w_2;
import app.text.x_2;

import util.functions.Function2;

public final class ValueSerializer implements Function2 {
    /**
     * Selects the branch in invoke; values above 15 take the same path as 15.
     */
    public final int kind;


    public ValueSerializer(int kind){
        this.kind=kind;
    }
    @Override
    public final Object invoke(Object receiver, Object value) {
        // Read for every kind but returned only by kinds 12 and 13.
        a6.p_2 unit = a6.p_2.a;
        switch (kind){
            // Kinds 0, 1, 2, 4, 8, 9 and 11 just return the value's field a, so the saved form is
            // that inner value.
            case 0:
                if (receiver == null) {
                    return ((w0.g_2) value).a;
                } else {
                    throw new ClassCastException();
                }
            case 1:
                if (receiver == null) {
                    return ((w0.f_2) value).a;
                } else {
                    throw new ClassCastException();
                }
            case 2:
                if (receiver == null) {
                    return ((x_2) value).a;
                } else {
                    throw new ClassCastException();
                }
            case 3:
                if (receiver == null) {
                    // The nine j_2 parts a through i are each saved with their own saver; a, b, c,
                    // g and h are first rewrapped in w0 or x0 types so the matching saver accepts
                    // them.
                    j_2 it = (j_2) value;
                    Object savedFirst = q.a(new w0.i_2(it.a), q.q);
                    Object savedSecond = q.a(new w0.k_2(it.b), q.r);
                    Object savedThird = q.a(new x0.k_2(it.c), q.v);
                    int presetValue = w0.o_2.c;
                    Object savedFourth = q.a(it.d, q.l);
                    Object savedFifth = q.a(it.e, r_2.a);
                    int otherPresetValue = w0.h.d;
                    Object savedSixth = q.a(it.f, q.A);
                    Object savedSeventh = q.a(new w0.d_2(it.g), r_2.c);
                    Object savedEighth = q.a(new w0.c_2(it.h), q.s);
                    // The joined list keeps the saved parts in field order a through i.
                    return b6.n_2.b(savedFirst, savedSecond, savedThird, savedFourth, savedFifth, savedSixth, savedSeventh, savedEighth, q.a(it.i, r_2.d));
                } else {
                    throw new ClassCastException();
                }
            case 4:
                if (receiver == null) {
                    return ((w_2) value).a;
                } else {
                    throw new ClassCastException();
                }
            case 5:
                if (receiver == null) {
                    // Field a's packed long and field k both go through q.p, b and g both through
                    // q.v, and each remaining field through its own saver.
                    s_2 it = (s_2) value;
                    long packedValue = it.a.b();
                    SaverAdapter firstAdapter = q.p;
                    Object savedFirst = q.a(new Q.i_2(packedValue), firstAdapter);
                    SaverAdapter secondAdapter = q.v;
                    Object savedSecond = q.a(new x0.k_2(it.b), secondAdapter);
                    q0.j_2 presetInstance = q0.j_2.q;
                    Object savedThird = q.a(it.c, q.m);
                    Object savedFourth = q.a(it.d, q.t);
                    Object savedFifth = q.a(it.e, q.u);
                    Integer minusOne = -1;
                    Object savedSeventh = q.a(new x0.k_2(it.g), secondAdapter);
                    Object savedEighth = q.a(it.h, q.n);
                    Object savedNinth = q.a(it.i, q.k);
                    t0.b_2 otherPresetInstance = t0.b_2.r;
                    Object savedTenth = q.a(it.j, q.y);
                    Object savedEleventh = q.a(new Q.i_2(it.k), firstAdapter);
                    Object savedTwelfth = q.a(it.l, q.j);
                    int presetValue = Q.u_2.d;
                    Object savedThirteenth = q.a(it.m, q.o);
                    // The sixth entry is always the constant -1 and the seventh is it.f unsaved,
                    // giving fourteen entries for thirteen fields.
                    return b6.n_2.b(savedFirst, savedSecond, savedThird, savedFourth, savedFifth, minusOne, it.f, savedSeventh, savedEighth, savedNinth, savedTenth, savedEleventh, savedTwelfth, savedThirteenth);
                } else {
                    throw new ClassCastException();
                }
            case 6:
                if (receiver == null) {
                    // All four s_2 parts of u_2 share the saver q.h, giving a four-entry list in
                    // field order a to d.
                    u_2 it = (u_2) value;
                    s_2 firstValue = it.a;
                    A3.n_2 sharedSaver = q.h;
                    return b6.n_2.b(q.a(firstValue, sharedSaver), q.a(it.b, sharedSaver), q.a(it.c, sharedSaver), q.a(it.d, sharedSaver));
                } else {
                    throw new ClassCastException();
                }
            case 7:
                if (receiver == null) {
                    PlatformParagraphStyle it = (PlatformParagraphStyle) value;
                    Boolean includeFontPadding = it.includeFontPadding;
                    A3.n_2 presetSaver = q.a;
                    // Saved as a two-entry list: the flag as a plain Boolean, then the mode
                    // wrapped in f_2 and saved through r_2.b.
                    return b6.n_2.b(includeFontPadding, q.a(new f_2(it.emojiSupportMatch), r_2.b));
                } else {
                    throw new ClassCastException();
                }
            case 8:
                if (receiver == null) {
                    return ((f_2) value).a;
                } else {
                    throw new ClassCastException();
                }
            case 9:
                if (receiver == null) {
                    return ((w0.d_2) value).a;
                } else {
                    throw new ClassCastException();
                }
            case 10:
                if (receiver == null) {
                    w0.q it = (w0.q) value;
                    // w0.q becomes a two-entry list: field a wrapped in w0.p_2 and saved through
                    // r_2.e, then b unchanged.
                    return b6.n_2.b(q.a(new w0.p_2(it.a), r_2.e), it.b);
                } else {
                    throw new ClassCastException();
                }
            case 11:
                if (receiver == null) {
                    return ((w0.p_2) value).a;
                } else {
                    throw new ClassCastException();
                }
            case 12: {
                w.m_2 it = (w.m_2) receiver;
                int flags = (Integer) value;
                // Bit 0 of flags goes to z with a second argument that is false only when the low
                // two bits equal 2, and C runs when z returns false; flags 2 gives z(0, false),
                // flags 3 gives z(1, true).
                if (!it.z(flags & 1, (flags & 3) != 2)) {
                    it.C();
                }
                return unit;
            }
            case 13: {
                w.m_2 it = (w.m_2) receiver;
                int flags = (Integer) value;
                // Same steps as kind 12.
                if (!it.z(flags & 1, (flags & 3) != 2)) {
                    it.C();
                }
                return unit;
            }
            case 14: {
                Boolean it = (Boolean) receiver;
                // Unboxing makes a null receiver throw NullPointerException; otherwise the
                // receiver comes back unchanged.
                it.booleanValue();
                return it;
            }
            case 15:
                // Kind 15 and every unlisted kind share this plus call.
                return ((e6.h) receiver).plus((e6.f_2) value);
            default:
                return ((e6.h) receiver).plus((e6.f_2) value);
        }
    }

}
