/*
 * Lifecycle observer that resumes the continuation given at construction with Unit when its owner
 * reaches onStart, so a suspended caller can wait for the started state.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class StartResumer implements DefaultLifecycleObserver {
    public final CancellableContinuation continuation;

    public StartResumer(CancellableContinuationImpl cancellableContinuationImpl) {
        this.continuation = cancellableContinuationImpl;
    }

    @Override // unnamed.DefaultLifecycleObserver
    public final void onStart(LifecycleOwner lifecycleOwner) {
        this.continuation.resumeWith(Unit.INSTANCE);
    }
}
