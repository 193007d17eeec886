/*
 * Composable content lambda, shared as one instance, that draws the default filled downward-arrow
 * icon in opaque white at size 26 with no content description. Compose passes the Composer and the
 * change flags as the two arguments. The body either emits the icon, wrapped in trace events while
 * tracing is on, or skips the whole group.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowDownwardKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ArrowDownwardIconLambda extends Lambda implements Function2 {
    public static final ArrowDownwardIconLambda INSTANCE = new ArrowDownwardIconLambda(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The icon is skipped only when the flags masked with 11 equal 2 and the composer reports
        // that it may skip. In every other case the icon is emitted again.
        if ((intValue & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1013918145, intValue, -1, "com.dalralia.wallet.ui.screens.ComposableSingletons$HomeScreenKt.lambda-7.<anonymous> (HomeScreen.kt:450)");
            }
            ImageVector arrowDownward = ArrowDownwardKt.getArrowDownward(Icons.INSTANCE.getDefault());
            long white = ColorKt.Color(0xFFFFFFFFL);
            // The icon is sized with a 26-unit size modifier. The trailing int passed to Icon
            // carries Compose's own flags.
            Modifier iconSize = ComposeJava.size(Modifier.Companion, 26);
            ComposeJava.Icon(arrowDownward, null, iconSize, white, composer, 3504);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public ArrowDownwardIconLambda(int arity) {
        super(arity);
    }
}
