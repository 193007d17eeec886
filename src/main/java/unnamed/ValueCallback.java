package unnamed;

/**
 * Single-argument callback; QrCodeHandler returns Unit from it.
 */
public interface ValueCallback extends Callback {
    Object invoke(Object value);
}
