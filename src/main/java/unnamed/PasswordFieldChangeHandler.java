/*
 * Clears the field's error on every edit, even one that leaves the text unchanged, by writing null
 * to errorState after storing the new text.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * onValueChange of the settings password field (DialogControlContent case 2): keeps the typed text and
 * clears the error shown under the field.
 */
public final class PasswordFieldChangeHandler extends Lambda implements StringAction {
    public final MutableState textState;
    public final MutableState errorState;
    public final int id;

    public PasswordFieldChangeHandler(MutableState textState, MutableState errorState, int id) {
        // Arity 1 for Kotlin's Lambda, matching the single argument of invoke.
        super(1);
        this.textState = textState;
        this.errorState = errorState;
        this.id = id;
    }

    @Override
    public final Object invoke(Object text) {
        this.textState.setValue(text);
        this.errorState.setValue(null);
        return Unit.INSTANCE;
    }
}
