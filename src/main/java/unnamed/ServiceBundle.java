/*
 * Immutable set of services copied from a builder at construction.
 */
package unnamed;

public final class ServiceBundle {
    public final ConfigSnapshot channel;
    public final StorageService storage;
    public final CacheService cache;
    public final NetworkClient network;
    public final Clock clock;
    public final Registry registry;
    public final Timer timer;

    /**
     * Each field is cast from the builder's value, so a wrongly typed entry throws
     * ClassCastException; later builder changes are not seen.
     */
    public ServiceBundle(final ServiceBundleBuilder builder) {
        channel = (ConfigSnapshot) builder.channel;
        storage = (StorageService) builder.storage;
        cache = (CacheService) builder.cache;
        network = (NetworkClient) builder.network;
        clock = (Clock) builder.clock;
        registry = (Registry) builder.registry;
        timer = (Timer) builder.timer;
    }
}
