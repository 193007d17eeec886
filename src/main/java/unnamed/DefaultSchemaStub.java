/*
 * Final StubBase subclass that adds no fields or methods.
 */
package unnamed;

public final class DefaultSchemaStub extends StubBase {
}
