package unnamed;

/** A click handler as the Compose buttons take it (a Kotlin () -> Unit). */
public interface ClickHandler extends kotlin.jvm.functions.Function0<kotlin.Unit> {
}
