/*
 * Static helpers, exposed to Java through @JvmStatic, that the screens use to compare addresses
 * and test text.
 */
package unnamed

/** Address comparisons of the screens. */
object AddressUtils {
    /** The same address, whatever the letter case; never equal to a missing one. */
    @JvmStatic
    fun matches(address: String, other: String?): Boolean = address.equals(other, ignoreCase = true)

    /**
     * True for empty text and for text of only whitespace, such as "  ".
     */
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
