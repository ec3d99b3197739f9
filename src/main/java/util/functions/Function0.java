package util.functions;

/**
 * Zero-argument function; the result is an untyped Object.
 */
public interface Function0 extends a6.c_2 {
	Object invoke();
}
