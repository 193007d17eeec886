/*
 * Emitter that stores each value it receives in a shared Ref and then throws an AbortFlowException
 * built with itself, so collection stops at that value.
 */
package unnamed;

public final class ValueCollector implements Emitter {
    public final Ref sink;

    public ValueCollector(Ref ref) {
        this.sink = ref;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        this.sink.value = obj;
        throw new AbortFlowException(this);
    }
}
