/*
 * Holds five Compose lambda singletons, each created once at class load from its own fixed
 * integer, a false tracking flag and a body object; being static, each instance is shared by every
 * reader of the field.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** @noinspection NonFinalUtilityClass*/
public abstract class ComposableLambdas {
    public static final ComposableLambda lambdaFirst = ComposableLambdaKt.composableLambdaInstance(1379817514, false, ComposableBodies.FIRST);
    public static final ComposableLambda lambdaSecond = ComposableLambdaKt.composableLambdaInstance(796751369, false, SecondBody.INSTANCE);
    public static final ComposableLambda lambdaThird = ComposableLambdaKt.composableLambdaInstance(1154087854, false, ComposableBodies.THIRD);
    public static final ComposableLambda lambdaFourth = ComposableLambdaKt.composableLambdaInstance(-1422412283, false, FourthBody.INSTANCE);
    public static final ComposableLambda lambdaFifth = ComposableLambdaKt.composableLambdaInstance(-2008642425, false, FifthBody.INSTANCE);
}
