/*
 * Callback for the Result of an NFT mint. It always clears the loading state first. On success it
 * shows a fixed confirmation toast and empties the name, description and image fields and the
 * selected NFT. On failure it shows the error text in a toast and keeps the form as it was.
 */
package unnamed;

import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MintNftResultHandler extends Lambda<Object> implements Function1<Object, Object> {
    public final android.content.Context context;
    public final MutableState loadingState;
    public final MutableState descriptionState;
    public final MutableState nameState;
    public final MutableState imageState;
    public final MutableState selectedNftState;

    public MintNftResultHandler(android.content.Context context, MutableState loadingState, MutableState descriptionState, MutableState nameState, MutableState imageState, MutableState selectedNftState) {
        super(1);
        this.context = context;
        this.loadingState = loadingState;
        this.descriptionState = descriptionState;
        this.nameState = nameState;
        this.imageState = imageState;
        this.selectedNftState = selectedNftState;
    }

    public final Object invoke(Object obj) {
        // value is either the success payload or a kotlin.Result.Failure wrapper.
        Object obj2 = ((Result) obj).value;
        // Cleared before branching, so loading ends on both paths.
        this.loadingState.setValue(Boolean.FALSE);
        if (!(obj2 instanceof kotlin.Result.Failure)) {
            Toast.makeText(this.context, "Предмет выпущен", Toast.LENGTH_LONG).show();
            this.descriptionState.setValue("");
            this.nameState.setValue("");
            this.imageState.setValue("");
            // Clearing the selection to null together with the texts leaves the form empty for the
            // next item.
            this.selectedNftState.setValue(null);
        } else {
            Throwable th = Result.exceptionOrNull(obj2);
            String message = th != null ? th.getMessage() : null;
            // A failure with no exception, or with a null message, falls back to the fixed text.
            if (message == null) {
                message = "Не удалось выпустить";
            }
            Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
        }
        return Unit.INSTANCE;
    }
}
