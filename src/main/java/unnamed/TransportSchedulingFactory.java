/*
 * Builds a scheduler configuration that maps each Priority to delay settings and pairs it with a
 * clock from Clocks.PROVIDER. DEFAULT gets a 30 s delta and HIGHEST gets 1 s. VERY_LOW gets one
 * day and requires an unmetered network and an idle device. All three share a one-day maximum
 * delay. get fails unless a clock is present and every Priority value has an entry.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

public final class TransportSchedulingFactory implements ProviderFactory {
    public final Provider clockProvider;

    public TransportSchedulingFactory() {
        ClockProvider provider = Clocks.PROVIDER;
        this.clockProvider = provider;
    }

    @Override
    public final Object get() {
        // A new clock is fetched on each get call, so each config built gets its own clock.
        Clock clock = (Clock) this.clockProvider.get();
        PropertyHolder holder = new PropertyHolder(5);
        Priority defaultPriority = Priority.DEFAULT;
        ConfigValueBuilder builder = new ConfigValueBuilder(7);
        Set emptySet = Collections.emptySet();
        Objects.requireNonNull(emptySet, "Null flags");
        builder.flags = emptySet;
        // 30000 ms is 30 seconds, and 86400000 ms is 24 hours.
        builder.delta = 30000L;
        builder.maxAllowedDelay = 86400000L;
        ((Map) holder.values).put(defaultPriority, builder.build());
        Priority highestPriority = Priority.HIGHEST;
        ConfigValueBuilder builder2 = new ConfigValueBuilder(7);
        Set emptySet2 = Collections.emptySet();
        Objects.requireNonNull(emptySet2, "Null flags");
        builder2.flags = emptySet2;
        builder2.delta = 1000L;
        builder2.maxAllowedDelay = 86400000L;
        ((Map) holder.values).put(highestPriority, builder2.build());
        Priority veryLowPriority = Priority.VERY_LOW;
        ConfigValueBuilder builder3 = new ConfigValueBuilder(7);
        Set emptySet3 = Collections.emptySet();
        Objects.requireNonNull(emptySet3, "Null flags");
        builder3.flags = emptySet3;
        builder3.delta = 86400000L;
        builder3.maxAllowedDelay = 86400000L;
        // Only VERY_LOW replaces the empty flag set; DEFAULT and HIGHEST keep no flags.
        SchedulerFlag[] flags = {SchedulerFlag.NETWORK_UNMETERED, SchedulerFlag.DEVICE_IDLE};
        Set flagSet = Collections.unmodifiableSet(new HashSet(Arrays.asList(flags)));
        Objects.requireNonNull(flagSet, "Null flags");
        builder3.flags = flagSet;
        ((Map) holder.values).put(veryLowPriority, builder3.build());
        holder.clock = clock;
        // A provider that returns null fails here, after the map has already been filled.
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        }
        // Compares the distinct keys put above with Priority.values(). Three entries are added, so
        // adding a fourth Priority constant without an entry would make every call throw.
        if (((Map) holder.values).keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        // The filled map goes to the result and the holder gets a fresh map, so later puts through
        // the holder cannot change the returned config.
        Map map = (Map) holder.values;
        holder.values = new HashMap();
        return new SchedulerConfigImpl((Clock) holder.clock, map);
    }
}
