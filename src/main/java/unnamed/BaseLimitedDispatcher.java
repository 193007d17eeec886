/*
 * Dispatcher base whose limitedParallelism validates the requested count and then returns this
 * same dispatcher.
 */
package unnamed;

/** @noinspection NullableProblems*/
public abstract class BaseLimitedDispatcher extends Dispatcher {

    @Override
    public Dispatcher limitedParallelism(int parallelism) {
        CoroutineSupport.checkParallelism(parallelism);
        return this;
    }

}
