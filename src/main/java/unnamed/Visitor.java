/*
 * Abstract callback whose subclasses act on a LinkedMapEntry passed to visit.
 */
package unnamed;

public abstract class Visitor {
    public abstract void visit(LinkedMapEntry linkedMapEntry);
}
