/*
 * Another kotlin.Function subtype with no methods, usable only as a tag.
 */
package util.functions;

public interface Marker1 extends kotlin.Function {
}
