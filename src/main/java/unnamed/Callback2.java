package unnamed;

/**
 * One abstract method, so a lambda can implement it.
 */
public interface Callback2 {
    void handle(FieldName fieldName);
}
