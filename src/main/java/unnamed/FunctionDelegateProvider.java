/*
 * Implemented by objects that can supply a Callback as their function delegate.
 */
package unnamed;

public interface FunctionDelegateProvider {

    Callback getFunctionDelegate();
}
