/*
 * Single-method interface mapping one Object to another; DatabaseStatementStep implements it.
 */
package unnamed;

public interface Transform {
    Object apply(Object obj);
}
