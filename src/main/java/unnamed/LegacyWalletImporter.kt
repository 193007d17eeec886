package unnamed

import com.dalralia.wallet.crypto.QsnCore
import com.dalralia.wallet.data.models.WalletData
import java.security.Security
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.bouncycastle.jce.provider.BouncyCastleProvider

class LegacyWalletImporter {

    /**
     * The Ed25519 secret must be exactly 64 hex digits after trimming and dropping an optional
     * "0x", so 66 characters with the prefix is accepted. The Dilithium secret is only checked for
     * being non-blank.
     */
    suspend fun importFromKeyPair(accountPrivateKey: String, dilithiumSecretKey: String): Result<WalletData> =
        withContext(Dispatchers.IO) {
            runCatching {
                val normalizedEdSk  = accountPrivateKey.trim().removePrefix("0x")
                val normalizedDilSk = dilithiumSecretKey.trim().removePrefix("0x")

                require(
                    normalizedEdSk.length == 64 && normalizedEdSk.all { it.isHexDigit() },
                ) { "Секретный ключ Ed25519 должен содержать 64 hex-символа." }
                require(normalizedDilSk.isNotBlank()) {
                    "В ключе нет постквантового секрета — восстановить кошелёк нельзя."
                }

                val pubKey  = QsnCore.publicKeyFromPrivate(normalizedEdSk)
                // No Dilithium public key is known here, so the address is derived with an empty
                // one.
                val address = QsnCore.legacyAddress(pubKey, "")
                val evm     = QsnCore.evmFromAddress(address)

                // The stored key has an empty third field and takes the form
                // "QSN-KEY2:<ed>:<dil>:".
                WalletData(
                    address             = address,
                    edPublicKey         = normalizedEdSk,
                    accountPrivateKey   = buildLegacyKey(normalizedEdSk, normalizedDilSk, ""),
                    evmAddress          = evm,
                    dilithiumSecretKey  = normalizedDilSk,
                    dilithiumPublicKey  = "",
                )
            }
        }

    /**
     * Imports without post-quantum keys, so the account key is kept as bare hex.
     */
    suspend fun importFromPrivateKey(accountPrivateKey: String): Result<WalletData> =
        withContext(Dispatchers.IO) {
            runCatching {
                val normalized = accountPrivateKey.trim().removePrefix("0x")

                require(normalized.length == 64 && normalized.all { it.isHexDigit() }) {
                    "Секретный ключ должен содержать 64 hex-символа."
                }

                val pubKey  = QsnCore.publicKeyFromPrivate(normalized)
                val address = QsnCore.legacyAddress(pubKey, "")
                val evm     = QsnCore.evmFromAddress(address)

                WalletData(
                    address           = address,
                    edPublicKey       = normalized,
                    accountPrivateKey = normalized,
                    evmAddress        = evm,
                )
            }
        }
    suspend fun runImport() = withContext(Dispatchers.IO) {

    runCatching {

        val raw = "YOUR_QSN-KEY2_HERE"

        val clean = raw.removePrefix("QSN-KEY2:")
        val parts = clean.split(":")

        val edKey = parts[0].trim().removePrefix("0x")
        val dilSk = parts[1].trim().removePrefix("0x")
        val dilPk = parts[2].trim().removePrefix("0x")



        val address = QsnCore.legacyAddress(edKey, dilPk)
        val evm = QsnCore.evmFromAddress(address)

        WalletData(
            address = address,
            edPublicKey = edKey,
            accountPrivateKey = edKey,
            evmAddress = evm,
            dilithiumSecretKey = dilSk,
            dilithiumPublicKey = dilPk
        )
    }
}






    companion object {
        const val version = 0
        /**
         * Accepts both upper- and lower-case hex.
         */
        private fun Char.isHexDigit() = isDigit() || this in 'a'..'f' || this in 'A'..'F'

        /**
         * Each field is trimmed and stripped of "0x", so the result never carries the prefix.
         */
        private fun buildLegacyKey(
            edSk: String,
            dilSk: String,
            dilPk: String,
        ): String = "QSN-KEY2:${edSk.trim().removePrefix("0x")}:${dilSk.trim().removePrefix("0x")}:${dilPk.trim().removePrefix("0x")}"

        /**
         * The prefix is removed before derivation and added back to the result.
         */
        fun derivePublicKey(privateKeyHex: String): String =
            "0x" + QsnCore.publicKeyFromPrivate(privateKeyHex.removePrefix("0x"))

        /**
         * removePrefix does nothing if the tag is missing, so bare "a:b:c" also parses.
         */
        private fun importLegacyWallet(importer: LegacyWalletImporter, qsnKey: String): Result<WalletData> {
            return runCatching {
                val clean = qsnKey.removePrefix("QSN-KEY2:")

                val parts = clean.split(":")
                // A field containing ':' produces extra parts and fails this check.
                require(parts.size == 3) {
                    "Копия старого кошелька должна выглядеть так: QSN-KEY2:<ed25519>:<dilithium_secret>:<dilithium_public>"
                }

                val edKey = parts[0].trim().removePrefix("0x")
                val dilSk = parts[1].trim().removePrefix("0x")
                val dilPk = parts[2].trim().removePrefix("0x")


                require(edKey.length == 64 && edKey.all { it.isHexDigit() }) {
                    "Приватный ключ Ed25519 должен быть из 64 hex-символов."
                }
                require(dilSk.isNotEmpty() && dilPk.isNotEmpty()) {
                    "В копии нет постквантовых ключей — без них адрес не восстановить."
                }
                // Checked before deriving the address, since the address depends on the Dilithium
                // public key.
                require(QsnCore.quantumKeysMatch(dilSk, dilPk)) {
                    "Постквантовые ключи не соответствуют друг другу — копия повреждена."
                }

                val address = QsnCore.legacyAddress(edKey, dilPk)
                val evm = QsnCore.evmFromAddress(address)

                WalletData(
                    address = address,
                    edPublicKey = edKey,
                    accountPrivateKey = buildLegacyKey(edKey, dilSk, dilPk),
                    evmAddress = evm,
                    dilithiumSecretKey = dilSk,
                    dilithiumPublicKey = dilPk,
                )
            }
        }

        init {
            // Заменяем зарегистрированный провайдер "BC" на BouncyCastle из зависимостей.
            Security.removeProvider("BC")
            // addProvider does nothing if a provider named "BC" is already registered, so the old
            // one is removed first.
            Security.addProvider(BouncyCastleProvider())
        }
    }
}
