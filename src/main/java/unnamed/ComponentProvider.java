/*
 * Exposes one method that returns a generated component as an Object.
 */
package unnamed;

public interface ComponentProvider {
    Object generatedComponent();
}
