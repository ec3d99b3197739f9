package util.functions;

/**
 * One-argument function; argument and result are untyped Object.
 */
public interface Function1 extends a6.c_2 {
    Object invoke(Object p1);
}
