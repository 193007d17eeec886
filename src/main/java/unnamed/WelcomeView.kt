/*
 * Five Welcome views; the alias is the same object as BACKUP_MNEMONIC, so no comparison can tell
 * them apart.
 */
package unnamed

/** The Welcome screen's views. SHOW_MNEMONIC is the backup view under the name the Java code uses. */
enum class WelcomeView {
    MAIN, CREATE_WALLET, IMPORT_MNEMONIC, IMPORT_PRIVATE_KEY, BACKUP_MNEMONIC;

    companion object {
        @JvmField
        val SHOW_MNEMONIC = BACKUP_MNEMONIC
    }
}
