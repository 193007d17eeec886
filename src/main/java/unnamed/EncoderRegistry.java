/*
 * Registry contract that binds a class to its encoder; register returns a registry so calls can be
 * chained.
 */
package unnamed;

public interface EncoderRegistry {
    EncoderRegistry register(Class cls, ObjectEncoder encoder);
}
