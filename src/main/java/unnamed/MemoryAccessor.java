/*
 * Declares writes by raw address or by object offset, with two shared schema instances held
 * statically.
 */
package unnamed;

public abstract class MemoryAccessor {

    public static final ListFieldSchema primaryAccessor = new ListFieldSchema();

    public static final UnsafeFieldSchema secondaryAccessor = new UnsafeFieldSchema();

    public abstract void setByAddress(long address, Object value);

    public abstract void setByOffset(Object message, Object value, long offset);
}
