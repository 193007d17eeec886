/*
 * Span callback that attaches a MetadataSpan to each glyph range it is given, creating the wrapped
 * spannable from the first text it sees.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableString;

public final class SpannedTextFilter implements SpanCallback {
    public final SpanProvider spanTracker;

    public WrappedSpannable spannable;

    public SpannedTextFilter(WrappedSpannable wrappedSpannable, SpanProvider spanProvider) {
        this.spannable = wrappedSpannable;
        this.spanTracker = spanProvider;
    }

    @Override
    public final Object getSpannable() {
        return this.spannable;
    }

    @Override
    public final boolean applySpan(CharSequence charSequence, int start, int end, GlyphMetadata metadata) {
        // metadata with flag bit 4 set gets no span
        if ((metadata.flags & 4) > 0) {
            return true;
        }
        if (this.spannable == null) {
            // Reuses the text when it is already Spannable; otherwise copies it into a
            // SpannableString.
            this.spannable = new WrappedSpannable(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
        }
        this.spanTracker.getClass();
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge falls outside
        // the span. The method returns true whether or not a span was added.
        this.spannable.setSpan(new MetadataSpan(metadata), start, end, 33);
        return true;
    }
}
