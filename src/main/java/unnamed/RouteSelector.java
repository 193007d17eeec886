/*
 * Picks the ordered list of proxies a call may try for one address. The constructor reads the
 * address URL and proxy settings and fills the proxy list, and hasNext reports whether proxies or
 * deferred routes remain to try.
 */
package unnamed;

import java.net.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public final class RouteSelector {
    public final ChainContext address;
    public final ComponentFactory routeDatabase;
    public final Call call;
    public final EventListener eventListener;
    public List proxies;
    public List inetSocketAddresses;
    public final ArrayList deferredRoutes;
    /**
     * Position of the next proxy to try in proxies, starting at 0.
     */
    public int nextProxyIndex;

    public final boolean hasNext() {
        // For example, two selected proxies and no deferred routes give true until the index
        // reaches 2.
        return nextProxyIndex < proxies.size() || !deferredRoutes.isEmpty();
    }

    public RouteSelector(final ChainContext address, final ComponentFactory routeDatabase, final RealCall call, final EventListener eventListener) {
        this.address = address;
        this.routeDatabase = routeDatabase;
        this.call = call;
        this.eventListener = eventListener;
        // Placeholders so the lists are never null before the proxy lookup below finishes.
        EmptyList emptyList = EmptyList.INSTANCE;
        this.proxies = emptyList;
        this.inetSocketAddresses = emptyList;
        this.deferredRoutes = new ArrayList();
        HttpUrl httpUrl = address.url;
        MoreInstants.checkNotNullParameter(httpUrl, "url");
        Proxy proxy = address.proxy;
        List list;
        // An explicitly configured proxy overrides the proxy selector entirely.
        if (proxy != null) {
            list = ListUtil.singletonList(proxy);
        } else {
            URI uri = httpUrl.uri();
            // Without a host the selector cannot be consulted, so a direct connection is used.
            if (uri.getHost() == null) {
                list = StringUtil.asList(Proxy.NO_PROXY);
            } else {
                List<Proxy> proxiesOrNull = address.proxySelector.select(uri);
                // A null or empty answer from the selector falls back to a direct connection.
                if (proxiesOrNull != null && !proxiesOrNull.isEmpty()) {
                    MoreInstants.checkNotNullExpressionValue(proxiesOrNull, "proxiesOrNull");
                    list = StringUtil.toImmutableList(proxiesOrNull);
                } else {
                    list = StringUtil.asList(Proxy.NO_PROXY);
                }
            }
        }
        this.proxies = list;
        this.nextProxyIndex = 0;
    }
}
