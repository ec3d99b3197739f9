/*
 * A kotlin.Function taking no arguments and returning an untyped Object.
 */
package util.functions;

public interface Function0 extends kotlin.Function {
	Object invoke();
}
