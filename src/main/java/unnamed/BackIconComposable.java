/*
 * Draws the default filled back-arrow icon, labelled with the `back` string resource and tinted
 * with `ThemeColors.onPrimaryLight`, as one shared stateless composable held in `INSTANCE`.
 * `invoke` receives the composer and the changed-flags int. It skips the whole group when the
 * flags allow it and the composer is skipping.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.dalralia.wallet.R;

public final class BackIconComposable extends LambdaBase implements ComposeFunction2 {

    public static final BackIconComposable INSTANCE = new BackIconComposable(2);

    public BackIconComposable(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        // Skips only when the bits under mask 11 equal 2 and the composer is skipping. For
        // example, `intValue` 2 gives 2 & 11 = 2 and can skip, while 0 gives 0 and always draws.
        if ((intValue & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(885691956, intValue, -1, "com.dalralia.wallet.ui.screens.ComposableSingletons$WelcomeScreenKt.lambda-3.<anonymous> (WelcomeScreen.kt:310)");
            }
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R.string.back, composer, 0), null, ThemeColors.onPrimaryLight, composer, 3072, 4);
            // `traceEventEnd` runs only when a trace is in progress, which pairs it with the
            // `traceEventStart` above.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return UnitValue.INSTANCE;
            }
            return UnitValue.INSTANCE;
        }
        // On a skip, nothing is emitted again, and the icon from the previous composition stays in
        // place.
        composer.skipToGroupEnd();
        return UnitValue.INSTANCE;
    }
}
