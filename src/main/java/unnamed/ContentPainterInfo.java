/*
 * Fills a Compose InspectorInfo with the name "content" and the painter, alignment, content scale,
 * alpha and color filter captured at construction. Inspection tools can then show how the painter
 * is drawn. The callback takes one argument, expects it to be an InspectorInfo and returns Unit.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.platform.InspectorInfo;

public final class ContentPainterInfo extends Lambda implements ValueCallback {
    public final Alignment alignment;
    public final float alpha;
    public final ColorFilter colorFilter;
    public final ContentScale contentScale;
    public final Painter painter;

    public ContentPainterInfo(Painter painter, Alignment alignment, ContentScale contentScale, float f, ColorFilter colorFilter) {
        // Arity 1: the InspectorInfo receiver is the single argument.
        super(1);
        this.painter = painter;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = f;
        this.colorFilter = colorFilter;
    }

    @Override // unnamed.ValueCallback
    public final Object invoke(Object obj) {
        InspectorInfo inspectorInfo = (InspectorInfo) obj;
        // The argument is the lambda's receiver, which is why the null check names it
        // "$this$null".
        Intrinsics.checkNotNullParameter(inspectorInfo, "$this$null");
        inspectorInfo.setName("content");
        inspectorInfo.getProperties().set("painter", this.painter);
        inspectorInfo.getProperties().set("alignment", this.alignment);
        inspectorInfo.getProperties().set("contentScale", this.contentScale);
        // Boxed because the properties map holds objects.
        inspectorInfo.getProperties().set("alpha", Float.valueOf(this.alpha));
        inspectorInfo.getProperties().set("colorFilter", this.colorFilter);
        return Unit.INSTANCE;
    }
}
