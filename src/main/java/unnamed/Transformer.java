/*
 * Flow that builds another Flow from a coroutine context, a capacity and an overflow mode.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;

public interface Transformer extends Flow {
  Flow transform(CoroutineContext coroutineContext, int capacity, int overflowMode);
}
