/*
 * Mutable holder of two boolean flags, both false until a caller sets them.
 */
package unnamed;

public final class ProcessingFlags {
    public boolean enabled;
    public boolean active;
}
