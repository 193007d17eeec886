/*
 * Decides from the execution mode whether an indicator is enabled. It also picks a drawable from
 * an explicit one, a resource ID or a fallback.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public abstract class DrawableResolver {
    public static final DefaultValues defaultValues = new DefaultValues();

    /**
     * Ordinal 0 gives false and ordinal 1 gives true. Ordinal 2 gives true only when no explicit
     * resolver was set and the default resolver is a ViewResolver. Any other ordinal throws.
     */
    public static final boolean isIndicatorEnabled(ExecutionOptions options) {
        int ordinal = options.mode.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return true;
            }
            if (ordinal != 2) {
                throw new UnexpectedBranchException();
            }
            return options.explicitOptions.resolver == null && options.resolver instanceof ViewResolver;
        }
        return false;
    }

    /**
     * Precedence: a non-null drawable wins, and a null ID returns drawable2. ID 0 returns null,
     * not drawable2. Any other ID must load through AppCompatResources, or an
     * IllegalStateException is thrown.
     */
    public static final Drawable resolveDrawable(ExecutionOptions options, Drawable drawable, Integer num, Drawable drawable2) {
        if (drawable != null) {
            return drawable;
        }
        Drawable drawable3 = null;
        if (num == null) {
            return drawable2;
        }
        int intValue = num.intValue();
        if (intValue != 0) {
            Context context = options.context;
            drawable3 = AppCompatResources.getDrawable(context, intValue);
            if (drawable3 == null) {
                throw new IllegalStateException(ComposeNodeHelpers.concat("Invalid resource ID: ", intValue).toString());
            }
        }
        return drawable3;
    }
}
