/*
 * Signs and verifies text with Ed25519 or ML-DSA and derives the wallet's addresses, all through
 * Bouncy Castle. Each public call turns hex into bytes with bytes() and builds key parameters
 * through edPrivate, dilPrivate or a public-key constructor. It then runs the shared sign or
 * verify helper, which feeds the text to a new Signer made for that call. The verify calls and
 * quantumKeysMatch turn any exception into false, while signing and key derivation let bad input
 * throw. Nothing is kept between calls.
 */
package com.dalralia.wallet.crypto

import org.bouncycastle.crypto.CipherParameters
import org.bouncycastle.crypto.Signer
import org.bouncycastle.crypto.digests.KeccakDigest
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters
import org.bouncycastle.crypto.signers.Ed25519Signer
import org.bouncycastle.pqc.crypto.mldsa.MLDSAParameters
import org.bouncycastle.pqc.crypto.mldsa.MLDSAPrivateKeyParameters
import org.bouncycastle.pqc.crypto.mldsa.MLDSAPublicKeyParameters
import org.bouncycastle.pqc.crypto.mldsa.MLDSASigner
import org.bouncycastle.util.encoders.Hex

/**
 * The wallet's crypto core. Keys, signatures and results are hex without "0x" (an input "0x" is
 * dropped); callers add the prefix. Messages are signed as the UTF-8 bytes of the text passed in,
 * which the callers make the Keccak-256 hex of the signed string.
 *
 * Ed25519 keys are 32-byte seeds (RFC 8032). The post-quantum keys are ML-DSA (FIPS 204); the set
 * (44/65/87) follows from the key's length, and new wallets use ML-DSA-65.
 */
object QsnCore {

    /**
     * Used only by dilithiumFromSeed. Signing and verifying take the set from the key's length
     * instead, so keys of the other two sets still work.
     */
    private val DILITHIUM: MLDSAParameters = MLDSAParameters.ml_dsa_65

    /**
     * Derives the 32-byte public key from the seed; a seed of any other length throws from
     * edPrivate.
     */
    fun publicKeyFromPrivate(privateKeyHex: String): String =
        Hex.toHexString(edPrivate(privateKeyHex).generatePublicKey().encoded)

    fun signEd25519(privateKeyHex: String, messageHashHex: String): String =
        sign(Ed25519Signer(), edPrivate(privateKeyHex), messageHashHex)

    /**
     * Any failure, such as bad hex, a malformed key or a malformed signature, yields false instead
     * of an exception.
     */
    fun verifyEd25519(publicKeyHex: String, messageHashHex: String, signatureHex: String): Boolean =
        runCatching {
            verify(Ed25519Signer(), Ed25519PublicKeyParameters(bytes(publicKeyHex)), messageHashHex, signatureHex)
        }.getOrDefault(false)

    /**
     * The set comes from the secret key's length through dilParams; for example, a 4032-byte key
     * signs as ML-DSA-65.
     */
    fun signDilithium(privateKeyHex: String, messageHashHex: String): String =
        sign(MLDSASigner(), dilPrivate(privateKeyHex), messageHashHex)

    fun verifyDilithium(publicKeyHex: String, messageHashHex: String, signatureHex: String): Boolean =
        runCatching {
            val pk = bytes(publicKeyHex)
            // The public key's length picks the set: 1312, 1952 or 2592 bytes for 44, 65 or 87.
            // Any other length throws inside runCatching and gives false.
            verify(MLDSASigner(), MLDSAPublicKeyParameters(dilParams(pk.size), pk), messageHashHex, signatureHex)
        }.getOrDefault(false)

    /** Whether the ML-DSA secret key belongs to the public key; false for any malformed input. */
    fun quantumKeysMatch(dilithiumSecretHex: String, dilithiumPublicHex: String): Boolean =
        runCatching { dilPrivate(dilithiumSecretHex).publicKey.contentEquals(bytes(dilithiumPublicHex)) }
            .getOrDefault(false)

    /** ML-DSA key pair (secret hex, public hex) generated from a 32-byte seed. */
    fun dilithiumFromSeed(seed: ByteArray): Pair<String, String> =
        MLDSAPrivateKeyParameters(DILITHIUM, seed).let { Hex.toHexString(it.encoded) to Hex.toHexString(it.publicKey) }

    /**
     * "quant" + the first 20 bytes of Keccak-256(Ed25519 public key ‖ Dilithium public key), in
     * lowercase hex. The Dilithium key may be empty when the wallet has none.
     */
    fun legacyAddress(edPublicKeyHex: String, dilithiumPublicHex: String): String =
        "quant" + Hex.toHexString(keccak(bytes(edPublicKeyHex) + bytes(dilithiumPublicHex)), 0, 20)

    /** "0x" + the last 20 bytes of Keccak-256 over the address text, in lowercase hex. */
    fun evmFromAddress(address: String): String =
        "0x" + Hex.toHexString(keccak(address.toByteArray(Charsets.UTF_8)), 12, 20)

    /**
     * Trims whitespace and drops one leading lowercase "0x" before strict decoding, so " 0xabcd "
     * and "abcd" both give two bytes. Odd length, non-hex characters or an uppercase "0X" make it
     * throw.
     */
    private fun bytes(hex: String): ByteArray = Hex.decodeStrict(hex.trim().removePrefix("0x"))

    private fun edPrivate(hex: String): Ed25519PrivateKeyParameters {
        val seed = bytes(hex)
        // Ed25519 secret keys must be exactly 32 bytes. Any other length, including a 64-byte
        // expanded key, gets an IllegalArgumentException before Bouncy Castle sees it.
        require(seed.size == Ed25519PrivateKeyParameters.KEY_SIZE) { "Ed25519 key must be 32 bytes" }
        return Ed25519PrivateKeyParameters(seed, 0)
    }

    /**
     * The encoded secret key's length picks the parameter set, then Bouncy Castle parses the
     * encoding with it.
     */
    private fun dilPrivate(hex: String): MLDSAPrivateKeyParameters =
        bytes(hex).let { MLDSAPrivateKeyParameters(dilParams(it.size), it) }

    // Secret-key and public-key lengths of each ML-DSA set.
    private fun dilParams(size: Int): MLDSAParameters = when (size) {
        // Either length of a set selects it; for example, 2560 (secret) and 1312 (public) both
        // mean ML-DSA-44.
        2560, 1312 -> MLDSAParameters.ml_dsa_44
        4032, 1952 -> MLDSAParameters.ml_dsa_65
        4896, 2592 -> MLDSAParameters.ml_dsa_87
        else -> throw IllegalArgumentException("Unknown ML-DSA key length $size")
    }

    private fun sign(signer: Signer, key: CipherParameters, text: String): String {
        // The text is not passed through bytes(), so a message given as "0xab" is signed as four
        // characters, prefix included, unlike key arguments.
        val msg = text.toByteArray(Charsets.UTF_8)
        signer.init(true, key)
        signer.update(msg, 0, msg.size)
        return Hex.toHexString(signer.generateSignature())
    }

    /**
     * Mirrors sign with init(false). Only the signature goes through bytes(), so it may carry "0x"
     * while the text must match exactly what was signed.
     */
    private fun verify(signer: Signer, key: CipherParameters, text: String, sigHex: String): Boolean {
        val msg = text.toByteArray(Charsets.UTF_8)
        signer.init(false, key)
        signer.update(msg, 0, msg.size)
        return signer.verifySignature(bytes(sigHex))
    }

    /**
     * KeccakDigest(256) uses the original Keccak padding, so its output differs from SHA3-256 for
     * the same input; doFinal fills all 32 bytes.
     */
    private fun keccak(data: ByteArray): ByteArray =
        ByteArray(32).also { out -> KeccakDigest(256).apply { update(data, 0, data.size); doFinal(out, 0) } }
}
