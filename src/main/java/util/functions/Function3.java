/*
 * A kotlin.Function of three untyped Object arguments returning an Object.
 */
package util.functions;

public interface Function3 extends kotlin.Function {
    Object invoke(Object p1, Object p2, Object p3);
}
