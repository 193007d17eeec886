/*
 * Turns wallet secrets into WalletData: a BIP39 phrase, a bare 64-hex Ed25519 key, an Ed25519 key
 * with a Dilithium secret, or a colon-separated QSN-KEY2 backup. Each path derives the public key,
 * address and EVM address through QsnCore. Every suspend entry point moves to Dispatchers.IO and
 * wraps its work in runCatching, so failed require checks and exceptions thrown by QsnCore come
 * back as a failed Result instead of propagating. The companion builds and parses the QSN-KEY2
 * text form. Its init replaces the process-wide "BC" security provider when the class is first
 * initialised.
 */
package unnamed

import com.dalralia.wallet.crypto.QsnCore
import com.dalralia.wallet.data.models.WalletData
import java.security.SecureRandom
import java.security.Security
import kotlin.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.util.encoders.Hex
import org.web3j.crypto.MnemonicUtils

class LegacyWalletImporter {

    /**
     * Restores the wallet of a BIP39 phrase: the first half of the BIP39 seed is the Ed25519
     * secret and the second half seeds the ML-DSA key pair, so the same phrase and passphrase
     * always give the same keys and address.
     */
    suspend fun importWallet(mnemonic: String, passphrase: String): Result<WalletData> =
        withContext(Dispatchers.IO) {
            runCatching {
                // Normalises case and whitespace so they cannot change the seed: "  Abandon
                // ABOUT " becomes "abandon about", and that normalised string is also what gets
                // stored as the mnemonic.
                val phrase = mnemonic.trim().lowercase().split(Regex("\\s+")).joinToString(" ")
                // web3j checks the words against the BIP39 English list and the checksum; a failed
                // require throws IllegalArgumentException, which runCatching returns as a failure.
                require(MnemonicUtils.validateMnemonic(phrase)) {
                    "Мнемоническая фраза неверна: проверьте слова и их порядок."
                }
                // The BIP39 seed is 64 bytes, stretched from the phrase with "mnemonic" plus the
                // passphrase as salt, so the empty passphrase used by createWallet gives a
                // different seed than any non-empty one.
                val seed = MnemonicUtils.generateSeed(phrase, passphrase)
                // Bytes 0 to 31 become 64 hex characters, the same form that the private-key
                // importers accept and store.
                val edSk = Hex.toHexString(seed, 0, 32)
                // copyOfRange's end is exclusive, so this is bytes 32 to 63, which never overlap
                // the Ed25519 half.
                val (dilSk, dilPk) = QsnCore.dilithiumFromSeed(seed.copyOfRange(32, 64))
                // The address here takes the Dilithium public key as well; the key-only importers
                // pass an empty string in its place.
                val address = QsnCore.legacyAddress(QsnCore.publicKeyFromPrivate(edSk), dilPk)
                WalletData(
                    address = address,
                    privateKey = edSk,
                    mnemonic = phrase,
                    evmAddress = QsnCore.evmFromAddress(address),
                    quantumSecretKey = dilSk,
                    quantumPublicKey = dilPk,
                )
            }
        }

    /** A new wallet from a fresh 12-word phrase (128 bits of entropy), returned in `mnemonic`. */
    suspend fun createWallet(): Result<WalletData> =
        importWallet(MnemonicUtils.generateMnemonic(ByteArray(16).also { SecureRandom().nextBytes(it) }), "")

    /** The one-argument import is the one from a raw private key. */
    suspend fun importWallet(privateKey: String): Result<WalletData> = importFromPrivateKey(privateKey)

    /**
     * Builds a wallet from an Ed25519 secret plus a Dilithium secret. The address is computed with
     * an empty Dilithium public key, the same way importFromPrivateKey computes it for that
     * Ed25519 key.
     */
    suspend fun importFromKeyPair(accountPrivateKey: String, dilithiumSecretKey: String): Result<WalletData> =
        withContext(Dispatchers.IO) {
            runCatching {
                // removePrefix is case-sensitive: "0xab…" loses its prefix, but "0Xab…" keeps it
                // and then fails the 64-character check.
                val normalizedEdSk  = accountPrivateKey.trim().removePrefix("0x")
                val normalizedDilSk = dilithiumSecretKey.trim().removePrefix("0x")

                // 64 hex digits are 32 bytes; upper and lower case both pass via the companion's
                // isHexDigit.
                require(
                    normalizedEdSk.length == 64 && normalizedEdSk.all { it.isHexDigit() },
                ) { "Секретный ключ Ed25519 должен содержать 64 hex-символа." }
                // The Dilithium secret is only required to be non-blank; its content is not parsed
                // here.
                require(normalizedDilSk.isNotBlank()) {
                    "В ключе нет постквантового секрета — восстановить кошелёк нельзя."
                }

                val pubKey  = QsnCore.publicKeyFromPrivate(normalizedEdSk)
                // The empty second argument gives the address form without a Dilithium public key.
                val address = QsnCore.legacyAddress(pubKey, "")
                val evm     = QsnCore.evmFromAddress(address)

                // The stored account key is the bare Ed25519 secret the signers use.
                WalletData(
                    address             = address,
                    edPublicKey         = pubKey,
                    accountPrivateKey   = normalizedEdSk,
                    evmAddress          = evm,
                    dilithiumSecretKey  = normalizedDilSk,
                    dilithiumPublicKey  = "",
                )
            }
        }

    /**
     * Ed25519-only import; the resulting WalletData keeps its quantum key fields at the null
     * defaults of the private WalletData builder.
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
                    edPublicKey       = pubKey,
                    accountPrivateKey = normalized,
                    evmAddress        = evm,
                )
            }
        }
    /**
     * Parses a fixed raw string in the QSN-KEY2 layout; with fewer than three colon-separated
     * parts, parts[1] or parts[2] throws IndexOutOfBoundsException, which runCatching returns as a
     * failure.
     */
    suspend fun runImport() = withContext(Dispatchers.IO) {

    runCatching {

        val raw = "YOUR_QSN-KEY2_HERE"

        // Only the exact "QSN-KEY2:" prefix is stripped; input without it is split unchanged.
        val clean = raw.removePrefix("QSN-KEY2:")
        val parts = clean.split(":")

        val edKey = parts[0].trim().removePrefix("0x")
        val dilSk = parts[1].trim().removePrefix("0x")
        val dilPk = parts[2].trim().removePrefix("0x")



        val address = QsnCore.legacyAddress(QsnCore.publicKeyFromPrivate(edKey), dilPk)
        val evm = QsnCore.evmFromAddress(address)

        WalletData(
            address = address,
            edPublicKey = QsnCore.publicKeyFromPrivate(edKey),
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
         * Accepts 0-9, a-f and A-F; isDigit is Unicode-aware, so other decimal digit characters
         * also pass.
         */
        private fun Char.isHexDigit() = isDigit() || this in 'a'..'f' || this in 'A'..'F'

        /**
         * The counterpart of importLegacyWallet's parsing: ("0xab", " cd", "ef") gives
         * "QSN-KEY2:ab:cd:ef". Parts are not validated, so a colon inside one would later split
         * into more than three parts.
         */
        fun buildLegacyKey(
            edSk: String,
            dilSk: String,
            dilPk: String,
        ): String = "QSN-KEY2:${edSk.trim().removePrefix("0x")}:${dilSk.trim().removePrefix("0x")}:${dilPk.trim().removePrefix("0x")}"

        /**
         * Returns the key with a 0x prefix, unlike the bare hex the importers store; the input is
         * not trimmed before the prefix is removed.
         */
        fun derivePublicKey(privateKeyHex: String): String =
            "0x" + QsnCore.publicKeyFromPrivate(privateKeyHex.removePrefix("0x"))

        /**
         * Not suspend, so it runs on the caller's thread. The checks run in order: part count,
         * Ed25519 format, non-empty Dilithium keys, then key match.
         */
        fun importLegacyWallet(importer: LegacyWalletImporter, qsnKey: String): Result<WalletData> {
            return runCatching {
                val clean = qsnKey.removePrefix("QSN-KEY2:")

                val parts = clean.split(":")
                // "QSN-KEY2:a:b" has 2 parts and a trailing colon in "a:b:c:" makes 4, so both
                // fail here.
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
                // Runs last, so QsnCore only sees non-empty, prefix-stripped Dilithium keys.
                require(QsnCore.quantumKeysMatch(dilSk, dilPk)) {
                    "Постквантовые ключи не соответствуют друг другу — копия повреждена."
                }

                // The address combines the Ed25519 public key with the stored Dilithium public
                // key, the same form the mnemonic import uses.
                val address = QsnCore.legacyAddress(QsnCore.publicKeyFromPrivate(edKey), dilPk)
                val evm = QsnCore.evmFromAddress(address)

                WalletData(
                    address = address,
                    edPublicKey = QsnCore.publicKeyFromPrivate(edKey),
                    accountPrivateKey = edKey,
                    evmAddress = evm,
                    dilithiumSecretKey = dilSk,
                    dilithiumPublicKey = dilPk,
                )
            }
        }

        /**
         * JCA addProvider adds nothing and returns -1 if a provider named "BC" is already
         * registered, so removing it first lets this instance take its place for the whole
         * process.
         */
        init {
            // Заменяем зарегистрированный провайдер "BC" на BouncyCastle из зависимостей.
            Security.removeProvider("BC")
            Security.addProvider(BouncyCastleProvider())
        }
    }
}

/**
 * The importers above build WalletData under the names of the keys they hold: the account key is
 * the stored privateKey, the Dilithium pair the quantum keys. edPublicKey, the derived Ed25519
 * public key, is not kept; the public key is derived from privateKey when needed.
 */
private fun WalletData(
    address: String,
    edPublicKey: String,
    accountPrivateKey: String,
    evmAddress: String? = null,
    dilithiumSecretKey: String? = null,
    dilithiumPublicKey: String? = null,
) = WalletData(
    address = address,
    privateKey = accountPrivateKey,
    evmAddress = evmAddress,
    quantumSecretKey = dilithiumSecretKey,
    quantumPublicKey = dilithiumPublicKey,
)
