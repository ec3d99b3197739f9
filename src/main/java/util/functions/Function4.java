/*
 * A kotlin.Function of four untyped Object arguments returning an Object.
 */
package util.functions;

public interface Function4 extends kotlin.Function {
    Object invoke(Object p1, Object p2, Object p3, Object p4);
}
