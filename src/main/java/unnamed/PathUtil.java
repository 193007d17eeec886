/*
 * Handles path text as raw byte strings and accepts both '/' and '\' as separators. rootLength
 * measures the root prefix. resolve joins a relative path onto a base and passes the joined bytes
 * to normalize, which rebuilds the path from a root prefix plus its kept segments. volumeRoot and
 * the two separator helpers decide which separator gets written.
 */
package unnamed;

import java.util.ArrayList;

public abstract class PathUtil {
    public static final ByteString SLASH;
    public static final ByteString BACKSLASH;
    public static final ByteString DIRECTORY_SEPARATORS;
    public static final ByteString DOT;
    public static final ByteString DOT_DOT;

    static {
        final ByteString empty = ByteString.EMPTY;
        SLASH = ByteStringFactory.encodeUtf8("/");
        BACKSLASH = ByteStringFactory.encodeUtf8("\\");
        DIRECTORY_SEPARATORS = ByteStringFactory.encodeUtf8("/\\");
        DOT = ByteStringFactory.encodeUtf8(".");
        DOT_DOT = ByteStringFactory.encodeUtf8("..");
    }

    /**
     * Returns how many leading bytes form the root, or -1 for an empty or relative path; bytes 47,
     * 92 and 58 are ASCII '/', '\' and ':'. For example, "/a" and "\a" give 1, "C:\a" gives 3, and
     * "\\srv\share" gives 5, the index of the backslash after the server name.
     */
    public static final int rootLength(final Path path) {
        final ByteString bytes = path.bytes;
        if (bytes.size() == 0) {
            return -1;
        }
        if (bytes.getByte(0) == 47) {
            return 1;
        }
        if (bytes.getByte(0) == 92) {
            if (bytes.size() <= 2 || bytes.getByte(1) != 92) {
                return 1;
            }
            // UNC path: the root runs up to the next backslash
            final int uncRootEnd = bytes.indexOf(2, PathUtil.BACKSLASH.data);
            if (uncRootEnd == -1) {
                return bytes.size();
            }
            return uncRootEnd;
        }
        else {
            // A drive root needs a letter, ':' and '\', so "C:a" and "C:/a" count as relative
            // here.
            if (bytes.size() > 2 && bytes.getByte(1) == 58 && bytes.getByte(2) == 92) {
                final char c = (char) bytes.getByte(0);
                if (97 <= c && c < 123) {
                    return 3;
                }
                if (65 <= c && c < 91) {
                    return 3;
                }
            }
            return -1;
        }
    }

    /**
     * Only a relative path with no volume letter is joined onto base; any other path is returned
     * unchanged and base is ignored. The separator comes from base, else from path, else from
     * Path.DIRECTORY_SEPARATOR, and it is written only when base is non-empty.
     */
    public static final Path resolve(final Path base, final Path path, final boolean normalize) {
        if (rootLength(path) == -1 && path.volumeLetter() == null) {
            ByteString byteString;
            if ((byteString = volumeRoot(base)) == null && (byteString = volumeRoot(path)) == null) {
                byteString = separatorFromString(Path.DIRECTORY_SEPARATOR);
            }
            final Buffer buffer = new Buffer();
            buffer.write(base.bytes);
            if (buffer.size > 0L) {
                buffer.write(byteString);
            }
            buffer.write(path.bytes);
            return normalize(buffer, normalize);
        }
        return path;
    }

    /**
     * '/' wins if it appears anywhere in the path, otherwise '\' is used; null means the path has
     * no separator.
     */
    public static final ByteString volumeRoot(final Path path) {
        ByteString slash;
        if (ByteString.indexOfFromStart(path.bytes, PathUtil.SLASH) != -1) {
            slash = PathUtil.SLASH;
        }
        else {
            if (ByteString.indexOfFromStart(path.bytes, PathUtil.BACKSLASH) != -1) {
                slash = PathUtil.BACKSLASH;
            }
            else {
                slash = null;
            }
        }
        return slash;
    }

    /**
     * Consumes buffer and builds the result in buffer2 as the root prefix followed by the kept
     * segments. With normalize true, "a/./b/../c" becomes "a/c" and "C:\a\..\b" becomes "C:\b".
     */
    public static final Path normalize(final Buffer buffer, final boolean normalize) {
        final Buffer buffer2 = new Buffer();
        ByteString separator = null;
        int n = 0;
        // Leading separators are stripped and counted, and the first one fixes the separator for
        // the whole output, so "/\a" becomes "/a".
        while (buffer.startsWith(PathUtil.SLASH) || buffer.startsWith(PathUtil.BACKSLASH)) {
            final byte readByte = buffer.readByte();
            if (separator == null) {
                separator = separatorOf(readByte);
            }
            ++n;
        }
        // Two or more leading backslashes keep the UNC "\\" prefix; any other run of leading
        // separators collapses to one.
        final boolean windowsUnc = n >= 2 && Intrinsics.areEqual(separator, PathUtil.BACKSLASH);
        if (windowsUnc) {
            buffer2.write(separator);
            buffer2.write(separator);
        }
        else if (n > 0) {
            buffer2.write(separator);
        }
        else {
            // With no leading separator, the first separator inside the path sets the style.
            final long c = buffer.indexOfElement(PathUtil.DIRECTORY_SEPARATORS);
            if (separator == null) {
                if (c == -1L) {
                    separator = separatorFromString(Path.DIRECTORY_SEPARATOR);
                }
                else {
                    separator = separatorOf(buffer.getByte(c));
                }
            }
            // keep a drive letter prefix such as "C:" or "C:\"
            if (Intrinsics.areEqual(separator, PathUtil.BACKSLASH) && buffer.size >= 2L && buffer.getByte(1L) == 58) {
                final char c2 = (char) buffer.getByte(0L);
                if ((97 <= c2 && c2 < 123) || (65 <= c2 && c2 < 91)) {
                    // c == 2 means a separator right after the drive, as in "C:\", so three bytes
                    // are copied; "C:a" copies only "C:".
                    if (c == 2L) {
                        buffer2.write(buffer, 3L);
                    }
                    else {
                        buffer2.write(buffer, 2L);
                    }
                }
            }
        }
        final boolean absolute = buffer2.size > 0L;
        final ArrayList<ByteString> list = new ArrayList<>();
        while (!buffer.exhausted()) {
            final long c3 = buffer.indexOfElement(PathUtil.DIRECTORY_SEPARATORS);
            ByteString part;
            if (c3 == -1L) {
                part = buffer.readByteString(buffer.size);
            }
            else {
                part = buffer.readByteString(c3);
                buffer.readByte();
            }
            if (Intrinsics.areEqual(part, PathUtil.DOT_DOT)) {
                // At an absolute root ".." is dropped, so "/../a" becomes "/a".
                if (absolute && list.isEmpty()) {
                    continue;
                }
                // ".." is kept when normalize is false or when a relative path has no segment to
                // cancel, so "../x" stays "../x".
                if (normalize && (absolute || !list.isEmpty() && !Intrinsics.areEqual(ListUtils.last(list), PathUtil.DOT_DOT))) {
                    // In a UNC path the first segment is the server name, and ".." never removes
                    // it.
                    if (windowsUnc && list.size() == 1 || list.isEmpty()) {
                        continue;
                    }
                    list.remove(CollectionUtils.lastIndex(list));
                    continue;
                }
                list.add(part);
                continue;
            }
            if (!Intrinsics.areEqual(part, PathUtil.DOT) && !Intrinsics.areEqual(part, ByteString.EMPTY)) {
                list.add(part);
            }
        }
        final int size = list.size();
        for (int j = 0; j < size; ++j) {
            if (j > 0) {
                buffer2.write(separator);
            }
            buffer2.write(list.get(j));
        }
        // When no segments remain, as with "a/..", the result is ".".
        if (buffer2.size == 0L) {
            buffer2.write(PathUtil.DOT);
        }
        return new Path(buffer2.readByteString(buffer2.size));
    }

    /**
     * Any byte other than '/' or '\' throws IllegalArgumentException, and separatorFromString
     * applies the same rule to strings.
     */
    public static final ByteString separatorOf(final byte b) {
        if (b == 47) {
            return PathUtil.SLASH;
        }
        if (b == 92) {
            return PathUtil.BACKSLASH;
        }
        throw new IllegalArgumentException(ComposeNodeHelpers.concat("not a directory separator: ", b));
    }

    public static final ByteString separatorFromString(final String str) {
        if (Intrinsics.areEqual(str, "/")) {
            return PathUtil.SLASH;
        }
        if (Intrinsics.areEqual(str, "\\")) {
            return PathUtil.BACKSLASH;
        }
        throw new IllegalArgumentException(ComposeRowHelper.concat("not a directory separator: ", str));
    }
}
