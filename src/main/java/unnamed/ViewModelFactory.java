/*
 * Factory that ignores the requested class and extras and returns a new AppViewModel on every
 * create call.
 */
package unnamed;

public final class ViewModelFactory implements ViewModelFactory2 {
    @Override // unnamed.ViewModelFactory2
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        return new AppViewModel();
    }
}
