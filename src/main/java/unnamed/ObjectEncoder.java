/*
 * Adds no members and only gives BaseEncoder a separate type name.
 */
package unnamed;

public interface ObjectEncoder extends BaseEncoder {
}
