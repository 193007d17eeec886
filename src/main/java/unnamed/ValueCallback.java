/*
 * Kotlin Function1 from Object to Object that redeclares invoke as its only method.
 */
package unnamed;

public interface ValueCallback extends kotlin.jvm.functions.Function1<Object, Object> {
    Object invoke(Object value);
}
