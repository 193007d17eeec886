/*
 * Content-type lookups for lazy list items: NoContentType gives null for any item, and
 * ItemContentTypeLambda applies contentType to the element at the requested index.
 */
package unnamed

/** items(list)'s default content type: none for every item. */
object NoContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}

/** items(list)'s content type of the item at an index: [contentType] of that item. */
class ItemContentTypeLambda(val contentType: (Any?) -> Any?, val items: List<*>, val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
