/*
 * Immutable record of a label with start and end offsets and an extra int.
 */
package unnamed;

public final class LabelInfo {
    public final int endOffset;
    public final int extra;
    public final String label;
    public final int startOffset;

    public LabelInfo(String str, int i, int i2, int i3) {
        this.label = str;
        this.startOffset = i;
        this.endOffset = i2;
        this.extra = i3;
    }

    /**
     * The two-offset form sets extra to -1.
     */
    public LabelInfo(String str, int i, int i2) {
        this.label = str;
        this.startOffset = i;
        this.endOffset = i2;
        this.extra = -1;
    }
}
