/*
 * Two-argument kotlin.Function; the savers here take a receiver and value.
 */
package util.functions;

public interface Function2 extends kotlin.Function {
	Object invoke(Object p1, Object p2);
}
