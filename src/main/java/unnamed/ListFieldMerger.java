/*
 * Works on list-typed fields of objects addressed by raw field offsets through UnsafeAccess.
 * copyList makes the target field's list writable with room for more elements. It does this by
 * writing a new list back to the field in place of an empty, unmodifiable, read-only string or
 * frozen resizable list. mergeListsAt uses copyList to append one object's list field onto
 * another's. makeImmutableListAt replaces the field with a read-only view, or clears a resizable
 * list's mutable flag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldMerger extends ListSchemaBase {
    /**
     * Runtime class of the JDK's unmodifiable list wrapper, used to spot lists that must be copied
     * before anything is added.
     */
    public static final Class UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();

    /**
     * j is the field offset in obj and i is the number of elements about to be added; the list
     * returned is the one now stored in the field.
     */
    private static List copyList(Object obj, long j, int i) {
        Object lazyStringList;
        List list = (List) UnsafeAccess.getObject(j, obj);
        // An empty list is always replaced by a new list of the matching kind, sized for i, even
        // when the old one was writable.
        if (list.isEmpty()) {
            if (list instanceof StringListSource) {
                lazyStringList = new StringArrayList(i);
            } else if ((list instanceof ProtoListMarker) && (list instanceof ResizableList)) {
                lazyStringList = ((ResizableList) list).withCapacity(i);
            } else {
                lazyStringList = new ArrayList(i);
            }
            UnsafeAccess.putObject(obj, lazyStringList, j);
            return (List) lazyStringList;
        }
        Class cls = list.getClass();
        if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(cls)) {
            ArrayList arrayList = new ArrayList(list.size() + i);
            arrayList.addAll(list);
            UnsafeAccess.putObject(obj, arrayList, j);
            return arrayList;
        } else if (!(list instanceof ReadOnlyStringList)) {
            if (!(list instanceof ProtoListMarker) || !(list instanceof ResizableList)) {
                // Any other list, such as a plain ArrayList, is returned as it is and added to
                // directly.
                return list;
            }
            ResizableList resizableList = (ResizableList) list;
            // A resizable list still marked mutable is appended to in place; a frozen one is
            // replaced by a copy with capacity size + i.
            if (((AbstractProtoList) resizableList).mutable) {
                return list;
            }
            List b = resizableList.withCapacity(list.size() + i);
            UnsafeAccess.putObject(obj, b, j);
            return b;
        } else {
            // Read-only string lists are copied into a new StringArrayList, appended at its
            // current end.
            StringArrayList lazyStringList2 = new StringArrayList(list.size() + i);
            lazyStringList2.addAll(lazyStringList2.list.size(), (ReadOnlyStringList) list);
            UnsafeAccess.putObject(obj, lazyStringList2, j);
            return lazyStringList2;
        }
    }

    @Override
    public final void makeImmutableListAt(long j, Object obj) {
        Object unmodifiableList;
        List list = (List) UnsafeAccess.getObject(j, obj);
        if (list instanceof StringListSource) {
            // String lists supply their own unmodifiable view.
            unmodifiableList = ((StringListSource) list).unmodifiableView();
        } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
            return;
        } else {
            if ((list instanceof ProtoListMarker) && (list instanceof ResizableList)) {
                AbstractProtoList protoList = (AbstractProtoList) (ResizableList) list;
                boolean mutable = protoList.mutable;
                // Resizable proto lists are frozen in place by clearing mutable instead of being
                // wrapped, so the field keeps the same object.
                if (mutable && mutable) {
                    protoList.mutable = false;
                }
                return;
            }
            unmodifiableList = Collections.unmodifiableList(list);
        }
        UnsafeAccess.putObject(obj, unmodifiableList, j);
    }

    @Override
    public final void mergeListsAt(Object obj, Object obj2, long j) {
        List list = (List) UnsafeAccess.getObject(j, obj2);
        // The target is grown by the source's size; for example, target [a] and source [b, c]
        // gives capacity 3 and ends as [a, b, c].
        List copyList = copyList(obj, j, list.size());
        int size = copyList.size();
        int size2 = list.size();
        if (size > 0 && size2 > 0) {
            copyList.addAll(list);
        }
        // An empty target (size 0) gets the source's list object stored in its field, so both
        // objects share one list and copyList's new empty list is dropped. An empty source leaves
        // a non-empty target unchanged.
        if (size > 0) {
            list = copyList;
        }
        UnsafeAccess.putObject(obj, list, j);
    }
}
