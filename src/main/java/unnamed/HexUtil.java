/*
 * Holds the lowercase hex digit bytes and two Buffer helpers. One reads a line whose newline index
 * is already known. The other walks a prefix trie, stored as an int array in Options, across the
 * buffer's circular list of segments without consuming bytes.
 */
package unnamed;

public abstract class HexUtil {
    public static final byte[] HEX_DIGITS;

    static {
        byte[] bytes = "0123456789abcdef".getBytes(TextCharsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        HEX_DIGITS = bytes;
    }

    /**
     * j must be the offset of the terminating \n byte. For "ab\r\n" with j = 3, byte 2 is 13, so
     * "ab" is read and 2 bytes are skipped. With j = 0 the line is empty and one byte is skipped.
     */
    public static final String readUtf8Line(Buffer buffer, long j) {
        Intrinsics.checkNotNullParameter(buffer, "<this>");
        // A line ending in "\r\n" drops both bytes, otherwise only the "\n".
        boolean crlf = j > 0 && buffer.getByte(j - 1) == 13;
        String line = crlf ? buffer.readString(j - 1, TextCharsets.UTF_8) : buffer.readString(j, TextCharsets.UTF_8);
        buffer.skip(crlf ? 2L : 1L);
        return line;
    }

    public static final int selectFromOptions(Buffer buffer, Options options, boolean selectTruncated) {
        Intrinsics.checkNotNullParameter(buffer, "<this>");
        Intrinsics.checkNotNullParameter(options, "options");
        Segment head = buffer.head;
        if (head == null) {
            // For an empty buffer, -2 tells the caller that more input might still match, and -1
            // means no match.
            return !selectTruncated ? -1 : -2;
        }
        int pos = head.pos;
        int limit = head.limit;
        byte[] data = head.data;
        Segment segment = head;
        int prefixIndex = -1;
        int triePos = 0;
        // Each pass decodes one node. trie[triePos] is negative for a scan of that many bytes, or
        // else a count of select branches. trie[triePos+1] is an option index when the bytes read
        // so far form a whole option, or -1 otherwise.
        navigate:
        while (true) {
            int[] trie = options.trie;
            int scanOrSelect = trie[triePos];
            int possiblePrefixIndex = trie[triePos + 1];
            triePos += 2;
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex;
            }
            // A null segment means the bytes ran out on the previous step, so the walk stops after
            // this node's prefix index is recorded.
            if (segment == null) {
                break;
            }
            int nextStep;
            int nextPos;
            if (scanOrSelect < 0) {
                // Scan node: all following trie bytes must match in order.
                int trieLimit = -scanOrSelect + triePos;
                while (true) {
                    nextPos = pos + 1;
                    // Masking with 0xff turns the signed byte into 0..255 so it can be compared
                    // with the trie entries.
                    int current = data[pos] & 0xff;
                    int nextTriePos = triePos + 1;
                    if (current != trie[triePos]) {
                        return prefixIndex;
                    }
                    boolean scanComplete = nextTriePos == trieLimit;
                    // At the end of a segment the walk moves to the next one. The list is
                    // circular, so arriving back at head means every byte has been read.
                    if (nextPos == limit) {
                        Intrinsics.checkNotNull(segment);
                        segment = segment.next;
                        Intrinsics.checkNotNull(segment);
                        nextPos = segment.pos;
                        limit = segment.limit;
                        data = segment.data;
                        if (segment == head) {
                            // Running out mid-scan leaves the match undecided and takes the
                            // truncated exit. Running out just as the scan ends sets segment to
                            // null, so the next node still reports its prefix.
                            if (!scanComplete) {
                                break navigate;
                            }
                            segment = null;
                        }
                    }
                    if (scanComplete) {
                        nextStep = trie[nextTriePos];
                        break;
                    }
                    pos = nextPos;
                    triePos = nextTriePos;
                }
            } else {
                // Select node: pick the branch whose byte matches.
                nextPos = pos + 1;
                int current = data[pos] & 0xff;
                // A select node stores scanOrSelect candidate bytes followed by the same number of
                // next steps, so a match at triePos finds its step scanOrSelect entries later.
                int selectLimit = triePos + scanOrSelect;
                while (true) {
                    if (triePos == selectLimit) {
                        // When no branch byte matches, the result is the last whole option already
                        // passed, or -1.
                        return prefixIndex;
                    }
                    if (current == trie[triePos]) {
                        nextStep = trie[triePos + scanOrSelect];
                        if (nextPos == limit) {
                            segment = segment.next;
                            Intrinsics.checkNotNull(segment);
                            nextPos = segment.pos;
                            limit = segment.limit;
                            data = segment.data;
                            if (segment == head) {
                                segment = null;
                            }
                        }
                        break;
                    }
                    triePos++;
                }
            }
            // A non-negative step is an option index and ends the search. A negative step is the
            // trie offset of the next node.
            if (nextStep >= 0) {
                return nextStep;
            }
            triePos = -nextStep;
            pos = nextPos;
        }
        // This is reached only when the bytes ran out inside the trie. If selectTruncated is set,
        // -2 signals that a longer read might match; otherwise the best prefix found is returned.
        if (selectTruncated) {
            return -2;
        }
        return prefixIndex;
    }
}
