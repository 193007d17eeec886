/*
 * Tests LegacyWalletImporter. A created phrase must restore the same wallet, bad phrases and keys
 * must fail with the importer's own messages, and a key pair import must keep the Ed25519 key.
 * Each test runs the suspend calls inside runBlocking.
 */
package unnamed

import com.dalralia.wallet.crypto.QsnCore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LegacyWalletImporterTest {
    private val importer = LegacyWalletImporter()

    @Test
    fun createdPhraseRestoresTheSameWallet() = runBlocking {
        val created = importer.createWallet().getOrThrow()
        val phrase = created.mnemonic!!
        assertEquals(12, phrase.split(" ").size)
        // Leading spaces, upper case and a trailing newline must not change the restored wallet.
        val restored = importer.importWallet("  " + phrase.uppercase() + "\n", "").getOrThrow()
        assertEquals(created, restored)
        assertEquals(created.address, importer.importWallet(phrase, "").getOrThrow().address)
        assertTrue(QsnCore.quantumKeysMatch(restored.quantumSecretKey!!, restored.quantumPublicKey!!))
        val pub = QsnCore.publicKeyFromPrivate(restored.privateKey)
        // The address is rebuilt from both public keys, so the phrase also restores the quantum
        // key pair.
        assertEquals(QsnCore.legacyAddress(pub, restored.quantumPublicKey!!), restored.address)
        assertTrue(QsnCore.verifyEd25519(pub, "ab", QsnCore.signEd25519(restored.privateKey, "ab")))
    }

    @Test
    fun invalidPhraseFailsWithMessage() = runBlocking {
        val result = importer.importWallet("abandon abandon abandon wallet", "")
        assertEquals("Мнемоническая фраза неверна: проверьте слова и их порядок.", result.exceptionOrNull()?.message)
    }

    @Test
    fun malformedPrivateKeyFailsWithImporterMessage() = runBlocking {
        val result = importer.importFromPrivateKey("0x12zz")
        assertEquals("Секретный ключ должен содержать 64 hex-символа.", result.exceptionOrNull()?.message)
    }

    @Test
    fun keyPairImportStoresTheSigningKeyAndSameAddress() = runBlocking {
        val ed = "22".repeat(32)
        val pair = importer.importFromKeyPair("0x$ed", "abcd").getOrThrow()
        assertEquals(ed, pair.privateKey)
        // The address equals the one from the Ed25519 key alone, so the second key given here does
        // not change it.
        assertEquals(importer.importFromPrivateKey(ed).getOrThrow().address, pair.address)
    }
}
