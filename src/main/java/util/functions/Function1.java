/*
 * A kotlin.Function of one untyped argument; SaverAdapter stores one as restore.
 */
package util.functions;

public interface Function1 extends kotlin.Function {
    Object invoke(Object p1);
}
