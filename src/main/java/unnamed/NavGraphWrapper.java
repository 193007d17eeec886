/*
 * Final destination graph that only passes its navigator to DestinationGraph.
 */
package unnamed;

public final class NavGraphWrapper extends DestinationGraph {

    public NavGraphWrapper(GraphNavigator navigator) {
        super(navigator);
    }

}
