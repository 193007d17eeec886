package unnamed;

import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MintNftResultHandler extends Lambda<Object> implements Function1<Object, Object> {
    public final android.content.Context context;
    public final MutableState loadingState;
    public final MutableState commentState;
    public final MutableState titleState;
    public final MutableState resultState;
    public final MutableState errorMessageState;

    public MintNftResultHandler(android.content.Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        super(1);
        this.context = context;
        this.loadingState = mutableState;
        this.commentState = mutableState2;
        this.titleState = mutableState3;
        this.resultState = mutableState4;
        this.errorMessageState = mutableState5;
    }

    public final Object invoke(Object obj) {
        Object obj2 = ((Result) obj).value;
        Boolean bool = Boolean.FALSE;
        this.loadingState.setValue(bool);
        boolean z2 = !(obj2 instanceof kotlin.Result.Failure);
        if (z2) {
            Toast.makeText(this.context, "Предмет выпущен", 1).show();
            this.commentState.setValue("");
            this.titleState.setValue("");
            this.resultState.setValue("");
            this.errorMessageState.setValue(null);
        } else {
            Throwable th = Result.exceptionOrNull(obj2);
            String message = th != null ? th.getMessage() : null;
            if (message == null) {
                message = "Не удалось выпустить";
            }
            Toast.makeText(this.context, message, 1).show();
        }
        return Unit.INSTANCE;
    }
}
