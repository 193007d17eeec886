/*
 * Zero-argument Kotlin function type whose invoke produces an Object.
 */
package unnamed;

public interface ValueProducer extends kotlin.jvm.functions.Function0<Object> {
  Object invoke();
}
