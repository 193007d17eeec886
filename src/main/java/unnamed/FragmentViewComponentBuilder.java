/*
 * A builder interface for Hilt views attached to fragments; it adds no members to
 * ViewWithFragmentComponentBuilder.
 */
package unnamed;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

public interface FragmentViewComponentBuilder extends ViewWithFragmentComponentBuilder {
}
