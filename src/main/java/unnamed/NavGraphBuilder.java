/*
 * Collects settings for a navigation graph and turns them into a NavGraph in build(). The
 * constructor looks up the navigator registered for GraphNavigator in the provider and keeps the
 * start route and the optional route. build() asks that navigator for a new graph, adds each
 * stored destination, applies the route and finally sets the start destination.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class NavGraphBuilder {
    public final ArrayList destinations;
    public final ArrayList pendingNodes;
    public final LinkedHashMap arguments;
    public final LinkedHashMap actions;
    public final Navigator navigator;
    public final NavigatorProvider navigatorProvider;
    public final String route;
    public final String startDestination;
    public final int startDestinationId;

    public NavGraphBuilder(NavigatorProvider navigatorProvider, String startDestination, String route) {
        Intrinsics.l(navigatorProvider, "provider");
        Intrinsics.l(startDestination, "startDestination");
        // The navigator is resolved once here and reused by every build() call.
        Navigator navigator = navigatorProvider.b(Reflection.m(GraphNavigator.class));
        this.navigator = navigator;
        // -1 means no numeric start destination; build() then starts the graph at the
        // startDestination route.
        this.startDestinationId = -1;
        this.route = route;
        this.arguments = new LinkedHashMap();
        this.destinations = new ArrayList();
        this.actions = new LinkedHashMap();
        this.pendingNodes = new ArrayList();
        this.navigatorProvider = navigatorProvider;
        this.startDestination = startDestination;
    }

    public final NavGraph build() {
        NavGraph navGraph = this.navigator.a();
        navGraph.c = null;
        Iterator it = this.arguments.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String str = (String) entry.getKey();
            BoxLayouts.checkValue(entry.getValue());
            Intrinsics.l(str, "argumentName");
            Intrinsics.l(null, "argument");
            throw null;
        }
        // Destinations are added in list order through navGraph.i.
        Iterator it2 = this.destinations.iterator();
        while (it2.hasNext()) {
            navGraph.i((NavDestination) it2.next());
        }
        Iterator it3 = this.actions.entrySet().iterator();
        while (it3.hasNext()) {
            Map.Entry entry2 = (Map.Entry) it3.next();
            ((Number) entry2.getKey()).intValue();
            BoxLayouts.checkValue(entry2.getValue());
            Intrinsics.l(null, "action");
            throw null;
        }
        String str2 = this.route;
        // A null route leaves the graph's route untouched.
        if (str2 != null) {
            navGraph.n(str2);
        }
        int i = this.startDestinationId;
        if (i != -1) {
            navGraph.g = i;
        }
        // The start destination is applied last, after destinations and route, and always from the
        // startDestination string, which the constructor requires to be non-null.
        navGraph.setStartDestination(this.startDestination);
        return navGraph;
    }
}
