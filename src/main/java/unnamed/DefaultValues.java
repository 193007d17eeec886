/*
 * Holds one shared SerializerFactory, constructed with argument 2, for static use.
 */
package unnamed;

public abstract class DefaultValues {
    public static final SerializerFactory defaultInstance = new SerializerFactory(2);
}
