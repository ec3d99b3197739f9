/*
 * Tags a type as a kotlin.Function without declaring any invoke method.
 */
package util.functions;

public interface Marker0 extends kotlin.Function {
}
