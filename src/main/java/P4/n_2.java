/*
 * Pure data: the constructor only records kind, and the twelve untyped slots are assigned and read
 * directly by their owning screen, which must cast each one to its view type before use.
 */
package P4;

/**
 * InfoBuyBasketActivity's holder of view references; every field starts null until the screen
 * fills it, and each use casts it. a the loading dialog; b, c, d, f, e the BtnLeft, BtnRight,
 * BtnLeftArrow, BtnRightArrow and btnChoose texts; g the province spinner; h the scroll view;
 * i, j, k the city, postcode and address inputs; l the back button.
 */
public final class n_2 {
    public final int kind;
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
    public Object j;
    public Object k;
    public Object l;

    public n_2(int kind) {
        this.kind = kind;
    }
}
