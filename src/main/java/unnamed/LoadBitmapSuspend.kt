package unnamed

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState

/**
 * Decodes data into a bitmap on Dispatchers.Default and publishes it to bitmap, with isLoading set
 * for the duration of the work.
 */
class LoadBitmapSuspend(
    val data: String,
    val isLoading: MutableState<Boolean>,
    val bitmap: MutableState<Bitmap?>,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var target: MutableState<Bitmap?>? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val target: MutableState<Bitmap?>
        val loaded: Any?

        when (this.label) {
            0 -> {
                ResultSupport.throwOnFailure(result)
                // Empty data returns before isLoading is touched, so both states keep their
                // current values.
                if (data.length <= 0) return Unit

                isLoading.value = true
                target = bitmap
                // The target is stored in a field because the local is gone when the coroutine
                // resumes at label 1.
                this.target = target
                this.label = 1
                loaded = CoroutineSupport.withContext(Dispatchers.Default, BitmapLoaderSuspend(data, null), this)
                if (loaded === suspended) return suspended
            }
            1 -> {
                target = this.target as MutableState<Bitmap?>
                ResultSupport.throwOnFailure(result)
                loaded = result
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // A null from the loader clears any earlier bitmap rather than keeping it.
        target.value = loaded as Bitmap?
        isLoading.value = false
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return LoadBitmapSuspend(data, isLoading, bitmap, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as LoadBitmapSuspend).invokeSuspend(Unit)
    }
}
