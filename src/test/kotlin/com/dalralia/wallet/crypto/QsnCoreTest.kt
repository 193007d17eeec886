/*
 * Checks QsnCore's primitives. Each signature verifies only for its own key and text, a Dilithium
 * pair matches only itself, and addresses take the quant and 0x forms. The Dilithium pair comes
 * from a fixed seed, so it is the same on every run.
 */
package com.dalralia.wallet.crypto

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class QsnCoreTest {
    private val hash = "c5d2460186f7233c927e7db2dcc703c0e500b653ca82273b7bfad8045d85a470"
    private val dil = QsnCore.dilithiumFromSeed(ByteArray(32) { 7 })
    private val dilSk = dil.first
    private val dilPk = dil.second

    @Test
    fun ed25519SignatureVerifiesForItsKeyAndTextOnly() {
        // RFC 8032, test 1
        val sk = "9d61b19deffd5a60ba844af492ec2cc44449c5697b326919703bac031cae7f60"
        // A 0x prefix on the private key is accepted, and the public key comes back as bare
        // lowercase hex.
        val pk = QsnCore.publicKeyFromPrivate("0x$sk")
        assertEquals("d75a980182b10ab7d54bfed3c964073a0ee172f3daa62325af021a68f707511a", pk)
        val sig = QsnCore.signEd25519(sk, hash)
        // 128 hex characters make a 64-byte Ed25519 signature.
        assertEquals(128, sig.length)
        assertTrue(QsnCore.verifyEd25519(pk, hash, sig))
        assertFalse(QsnCore.verifyEd25519(pk, hash.reversed(), sig))
    }

    @Test
    fun dilithiumSignatureVerifiesForItsKeyAndTextOnly() {
        val sig = QsnCore.signDilithium(dilSk, hash)
        assertTrue(QsnCore.verifyDilithium(dilPk, hash, sig))
        assertFalse(QsnCore.verifyDilithium(dilPk, hash.reversed(), sig))
        assertFalse(QsnCore.verifyDilithium(QsnCore.dilithiumFromSeed(ByteArray(32)).second, hash, sig))
    }

    @Test
    fun quantumKeysMatchOnlyTheirOwnPair() {
        assertTrue(QsnCore.quantumKeysMatch(dilSk, dilPk))
        assertFalse(QsnCore.quantumKeysMatch(dilSk, QsnCore.dilithiumFromSeed(ByteArray(32)).second))
        assertFalse(QsnCore.quantumKeysMatch("abcd", dilPk))
    }

    @Test
    fun addressesHaveTheWalletAndEvmFormats() {
        val pub = QsnCore.publicKeyFromPrivate("11".repeat(32))
        val address = QsnCore.legacyAddress(pub, dilPk)
        assertTrue(address, Regex("quant[0-9a-f]{40}").matches(address))
        // The Dilithium public key is part of the address: without it, the address differs.
        assertFalse(address == QsnCore.legacyAddress(pub, ""))
        assertTrue(Regex("0x[0-9a-f]{40}").matches(QsnCore.evmFromAddress(address)))
    }
}
