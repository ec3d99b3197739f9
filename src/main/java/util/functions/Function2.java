package util.functions;

/**
 * Two-argument function; arguments and result are untyped Object.
 */
public interface Function2 extends a6.c_2 {
	Object invoke(Object p1, Object p2);
}
