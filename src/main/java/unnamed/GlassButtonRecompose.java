/*
 * Restart lambda for the GlassButton composable. It keeps every argument of one call, and when
 * Compose invokes it with a composer, it calls ComponentsKt.GlassButton again with exactly those
 * values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class GlassButtonRecompose extends Lambda implements Function2 {
    public final String $text;
    public final ValueProducer $onClick;
    public final Modifier $modifier;
    public final boolean $isEnabled;
    public final boolean $isActive;
    public final ButtonVariant $appearance;
    public final Function2 $content;
    public final int $$changed;
    public final int $$default;

    public GlassButtonRecompose(String text, ValueProducer onClick, Modifier modifier, boolean isEnabled, boolean isActive, ButtonVariant appearance, Function2 content, int changed, int defaults) {
        // Arity 2 matches Function2, whose arguments are the composer and a boxed int.
        super(2);
        this.$text = text;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$isEnabled = isEnabled;
        this.$isActive = isActive;
        this.$appearance = appearance;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // updateChangedFlags receives the stored flags with bit 0 set, which Compose reads as a
        // forced recomposition. The default mask is passed unchanged, so parameters that used
        // defaults keep them.
        ComponentsKt.GlassButton(this.$text, this.$onClick, this.$modifier, this.$isEnabled, this.$isActive, this.$appearance, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
