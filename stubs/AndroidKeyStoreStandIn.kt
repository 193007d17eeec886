// Stand-in for the device's Android Keystore, which Robolectric does not have: a JCA provider
// named "AndroidKeyStore" that keeps AES keys in memory. It serves what androidx.security's
// MasterKey and Tink ask of it: KeyGenerator "AES" initialised with a KeyGenParameterSpec, and a
// KeyStore that holds the generated keys by alias. Keys are plain software keys.
package stubs

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

object AndroidKeyStoreStandIn {
    private val keys = Collections.synchronizedMap(LinkedHashMap<String, SecretKey>())

    /** Registers the provider (again, so each Robolectric sandbox gets its own classes). */
    fun install() {
        Security.removeProvider("AndroidKeyStore")
        Security.insertProviderAt(KeystoreProvider(), 1)
    }

    /** Forgets every key, as a fresh device would. */
    fun clear() = keys.clear()

    class KeystoreProvider : Provider("AndroidKeyStore", "1.0", "in-memory stand-in for the Android Keystore") {
        init {
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyGenerator.AES", Generator::class.java.name)
        }
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String?): Certificate? = null
        /**
         * Gives the current time, even for an unknown alias; the Android Keystore gives the key's
         * creation date, or null when the alias holds nothing.
         */
        override fun engineGetCreationDate(alias: String?): Date = Date()
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String?): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
        /**
         * Does nothing here, while the Android Keystore refuses to be written to a stream.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        override fun engineLoad(param: KeyStore.LoadStoreParameter?) {}
    }

    class Generator : KeyGeneratorSpi() {
        private var alias: String? = null
        private var bits = 256

        /**
         * Accepted without a KeyGenParameterSpec, leaving the generated key unsaved; the Android
         * Keystore generator refuses to initialise without one.
         */
        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(keysize: Int, random: SecureRandom?) { bits = keysize }
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // android.security.keystore.KeyGenParameterSpec, read by name: it comes from the sandbox.
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            (params.javaClass.getMethod("getKeySize").invoke(params) as Int).takeIf { it > 0 }?.let { bits = it }
        }
        override fun engineGenerateKey(): SecretKey {
            val key = KeyGenerator.getInstance("AES", "SunJCE").apply { init(bits) }.generateKey()
            alias?.let { keys[it] = key }
            return key
        }
    }
}
