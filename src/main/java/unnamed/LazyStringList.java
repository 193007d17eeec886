/*
 * A list of strings whose slots may hold a String, a ByteString2 or a byte[], and reads decode the
 * bytes as UTF-8. get writes the decoded String back into the slot only when the bytes are valid
 * UTF-8, so invalid data keeps its raw form and is decoded again on each read. Every mutating
 * method calls ensureMutable first, and add, addAll, clear and remove then bump modCount.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringList extends MutabilityCheckedList implements RandomAccess, LazyStrings {


    static {
        new LazyStringList();
    }

    public final List list;

    /**
     * Passes false as the mutability flag and is backed by an empty list; the static block builds
     * one such instance when the class loads.
     */
    public LazyStringList() {
        super(false);
        this.list = Collections.emptyList();
    }

    /**
     * Mutable, with room reserved for i elements.
     */
    public LazyStringList(int i) {
        super(true);
        ArrayList arrayList = new ArrayList(i);
        this.list = arrayList;
    }

    /**
     * Keeps the given list itself rather than a copy, so outside changes to it show through.
     */
    public LazyStringList(ArrayList list) {
        super(true);
        this.list = list;
    }

    @Override
    public final void add(int i, Object obj) {
        // The cast runs before ensureMutable, so a non-String argument fails with
        // ClassCastException even on an immutable list.
        String str = (String) obj;
        ensureMutable();
        this.list.add(i, str);
        this.modCount++;
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        Collection list;
        ensureMutable();
        // Another LazyStrings gives up its raw elements, so its byte forms are copied undecoded
        // instead of being converted through get.
        if (collection instanceof LazyStrings) {
            list = ((LazyStrings) collection).underlyingElements();
        } else {
            list = collection;
        }
        boolean addAll = this.list.addAll(i, list);
        this.modCount++;
        return addAll;
    }

    @Override
    public final boolean addAll(Collection collection) {
        return addAll(this.list.size(), collection);
    }

    @Override
    public final LazyStrings unmodifiableView() {
        // Only a mutable list needs a read-only wrapper; an immutable one already serves as its
        // own view.
        if (this.isMutable) {
            return new UnmodifiableLazyStrings(this);
        }
        return this;
    }

    @Override
    public final CopyableList mutableCopyWithCapacity(int i) {
        List list = this.list;
        // The capacity must cover the current elements: with size 5, i = 3 throws, while i = 8
        // gives a mutable copy of the same element objects.
        if (i >= list.size()) {
            ArrayList arrayList = new ArrayList(i);
            arrayList.addAll(list);
            return new LazyStringList(arrayList);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final List underlyingElements() {
        // A read-only view of the live raw elements, not a snapshot.
        return Collections.unmodifiableList(this.list);
    }

    @Override
    public final void clear() {
        ensureMutable();
        this.list.clear();
        this.modCount++;
    }

    @Override
    public final Object getRaw(int i) {
        // Returns the stored form without decoding, so the result may be a ByteString2 or a
        // byte[].
        return this.list.get(i);
    }

    @Override
    public final String get(int i) {
        String str;
        String str2;
        List list = this.list;
        Object obj2 = list.get(i);
        if (obj2 instanceof String) {
            return (String) obj2;
        }
        if (obj2 instanceof ByteString2) {
            ByteString2 byteString2 = (ByteString2) obj2;
            Charset charset = Charsets.UTF_8;
            str = byteString2.toString(charset);
            // Caching invalid bytes would replace them with a lossy string, so only a valid
            // sequence is stored back.
            if (byteString2.isValidUtf8()) {
                list.set(i, str);
            }
            return str;
        }
        // Any slot that is neither a String nor a ByteString2 must be a byte[]; any other type
        // throws ClassCastException.
        byte[] bArr = (byte[]) obj2;
        Charset charset2 = Charsets.UTF_8;
        str2 = new String(bArr, charset2);
        Utf8Validator validator = Utf8Support.processor;
        int length = bArr.length;
        Utf8Support.processor.getClass();
        // A zero result over the whole array, from offset 0 to length, counts as valid UTF-8, and
        // the decoded string then replaces the bytes.
        if (Utf8Validator.partialIsValid(0, 0, bArr, length) == 0) {
            list.set(i, str2);
        }
        return str2;
    }

    @Override
    public final Object remove(int i) {
        String str;
        ensureMutable();
        Object remove = this.list.remove(i);
        this.modCount++;
        // The removed element is decoded only for the return value; nothing is written back,
        // because the slot is gone.
        if (remove instanceof String) {
            return (String) remove;
        }
        if (remove instanceof ByteString2) {
            ByteString2 byteString2 = (ByteString2) remove;
            Charset charset = Charsets.UTF_8;
            str = byteString2.toString(charset);
        } else {
            byte[] bArr = (byte[]) remove;
            Charset charset2 = Charsets.UTF_8;
            str = new String(bArr, charset2);
        }
        return str;
    }

    @Override
    public final Object set(int i, Object obj) {
        String str2;
        String str = (String) obj;
        ensureMutable();
        // The new value is always a String, while the old one is decoded to a String before it is
        // returned.
        Object obj2 = this.list.set(i, str);
        if (obj2 instanceof String) {
            return (String) obj2;
        }
        if (obj2 instanceof ByteString2) {
            ByteString2 byteString2 = (ByteString2) obj2;
            Charset charset = Charsets.UTF_8;
            str2 = byteString2.toString(charset);
        } else {
            byte[] bArr = (byte[]) obj2;
            Charset charset2 = Charsets.UTF_8;
            str2 = new String(bArr, charset2);
        }
        return str2;
    }

    @Override
    public final int size() {
        return this.list.size();
    }
}
