/*
 * Shares one SerializerFactory, built with argument 1 when the class loads.
 */
package unnamed;

public abstract class Defaults {
    public static final SerializerFactory defaultInstance = new SerializerFactory(1);
}
