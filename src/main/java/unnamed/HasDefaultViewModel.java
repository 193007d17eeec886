/*
 * Exposes a default CreationExtras and a default ViewModelFactory2.
 */
package unnamed;

public interface HasDefaultViewModel {
    CreationExtras getDefaultViewModelCreationExtras();

    ViewModelFactory2 getDefaultViewModelProviderFactory();
}
