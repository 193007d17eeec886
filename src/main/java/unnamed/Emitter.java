package unnamed;

public interface Emitter {
    /**
     * Takes the caller's continuation, following the suspend-function calling convention.
     */
    Object emit(Object value, Continuation continuation);
}
