package util.functions;

/**
 * Three-argument function; arguments and result are untyped Object.
 */
public interface Function3 extends a6.c_2 {
    Object invoke(Object p1, Object p2, Object p3);
}
