/*
 * Runs one load of the stored input from the source, passing 1.
 */
package unnamed

class DelegatingSuspendCoroutine<in T, out U>(
    private val source: DataSource<T, U>,
    private val input: T
) {
    suspend fun run(): U = source.load(input, 1)
}
