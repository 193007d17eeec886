package unnamed;

/**
 * A one-argument callback: a text field's onValueChange, or a LazyRow content
 * (StateStringSetterLambda). Raw, like the Lambda classes that implement it.
 */
@SuppressWarnings("rawtypes")
public interface StringAction extends kotlin.jvm.functions.Function1 {
}
