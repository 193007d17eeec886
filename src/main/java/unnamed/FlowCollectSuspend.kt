/*
 * Coroutine body that opens a channel flow's producer in the supplied scope and emits every
 * element it receives into the collector. create stores that scope on the fresh instance before
 * invoke starts it. Label 0 starts production and emission, and label 1 finishes after a suspended
 * emit.
 */
package unnamed

class FlowCollectSuspend(
    completion: Continuation<*>?,
    val collector: FlowCollector<Any?>,
    val channelFlow: ChannelFlow<Any?>,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0
    var scope: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        when (this.label) {
            0 -> {
                ResultSupport.throwOnFailure(result)
                val channel = this.channelFlow.produceImpl(this.scope as CoroutineScope)
                this.label = 1
                val emitted = FlowSupport.emitAllImpl(this.collector, channel, true, this)
                if (emitted === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
            }
            1 -> ResultSupport.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        val continuation = FlowCollectSuspend(completion, collector, channelFlow)
        // This must be set before invokeSuspend runs, because label 0 casts scope to
        // CoroutineScope.
        continuation.scope = value
        return continuation
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as FlowCollectSuspend).invokeSuspend(Unit)
    }
}
