/*
 * Looks for the span that covers a fixed character index. accept is called once per span, records
 * a span whose range contains the index, and returns whether to continue. getResult returns the
 * matcher itself; matchStart and matchEnd stay -1 if no span covered the index.
 */
package unnamed;

public final class IndexRangeMatcher implements Matcher {
    public final int targetIndex;
    public int matchStart = -1;
    public int matchEnd = -1;

    public IndexRangeMatcher(int i) {
        this.targetIndex = i;
    }

    @Override
    public final Object getResult() {
        return this;
    }

    @Override
    public final boolean accept(CharSequence input, int begin, int end, SpanMetadata group) {
        // Half-open test: target 5 lies inside span 4 to 7 but not inside span 2 to 5.
        if (begin <= this.targetIndex && this.targetIndex < end) {
            this.matchStart = begin;
            this.matchEnd = end;
            return false;
        }
        // Returns true only while spans end at or before the target: with target 5, span 2 to 4
        // gives true and span 6 to 8 gives false.
        return end <= this.targetIndex;
    }
}
