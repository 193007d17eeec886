/*
 * Schema operations on messages held as Object: creating, freezing, reading, checking
 * initialization, sizing, hashing, merging from another message or a byte range, and comparing.
 */
package unnamed;

public interface MessageSchema2 {
    Object newInstance();

    void makeImmutable(Object obj);

    void readFrom(Object obj, CodedReader codedReader);

    boolean isInitialized(Object obj);

    int getSerializedSize(Object obj);

    int computeHashCode(Object obj);

    void mergeFrom(Object obj, Object obj2);

    void mergeFrom(Object obj, byte[] bArr, int i, int i2, ExtensionRegistry extensionRegistry) throws InvalidMessageException;

    boolean messagesEqual(Object obj, Object obj2);
}
