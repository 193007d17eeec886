package unnamed;

/**
 * Single-method callback that receives an Event through onEvent.
 */
public interface StateListener {
    void onEvent(Event event);
}
