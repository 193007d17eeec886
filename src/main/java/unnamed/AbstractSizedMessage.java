/*
 * Abstract message base that reports its serialized size for a given schema.
 */
package unnamed;

public abstract class AbstractSizedMessage implements MessageLite {
    public abstract int getSerializedSize(MessageSchema2 schema);

    protected int memoizedSize;
}
