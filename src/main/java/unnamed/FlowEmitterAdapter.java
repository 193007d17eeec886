/*
 * Adapts a FlowCollectorAdapter to FlowEmitter: emit forwards each value to the delegate's send
 * and passes the suspension marker through unchanged.
 */
package unnamed;

public final class FlowEmitterAdapter implements FlowEmitter {
   public final FlowCollectorAdapter delegate;

   public FlowEmitterAdapter(FlowCollectorAdapter delegate) {
      this.delegate = delegate;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      Object result = this.delegate.send(value, continuation);
      // Any other result collapses to Unit, hiding what the delegate returned.
      if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
         result = Unit.INSTANCE;
      }

      return result;
   }
}
