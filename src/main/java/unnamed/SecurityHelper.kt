/*
 * Groups several helpers behind one class whose behaviour depends on an integer mode. a builds a
 * Mac or a KeyAgreement, and e combines two int results taken from another mr into an nr. Other
 * members read package signatures, rebuild a SavedStateHandle from saved bundles and take the last
 * element of a generated sequence. The mode defaults to 2, the one-argument constructor ignores
 * its argument and uses 23, and ensureInstance creates the shared instance with mode 0; only modes
 * 20 and 25 change the shown behaviour.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Bundle
import android.os.Parcelable
import java.security.Provider
import java.util.HashMap
import javax.crypto.KeyAgreement
import javax.crypto.Mac

class SecurityHelper(@JvmField var mode: Int = 2) : jq0, mr, or, eu {

    constructor(obj: Any?) : this(23)

    // Mode 25 creates a KeyAgreement; every other mode a Mac.
    override fun a(str: String, str2: Provider?): Any {
        return if (mode != 25) {
            if (str2 == null) {
                Mac.getInstance(str)
            } else
                Mac.getInstance(str, str2)
        } else if (str2 == null) {
            KeyAgreement.getInstance(str)
        } else {
            KeyAgreement.getInstance(str, str2)
        }
    }

    override fun b() {
    }

    override fun c(i: Int, obj: Any?) {
        if (i == 6 || i == 7 || i == 8) {
            (obj as Throwable)
        }
    }

    override fun d(context: Context, str: String, z: Boolean): Int {
        return pr.d(context, str, z)
    }

    override fun e(context: Context, str: String, mr1: mr): nr {
        // Outside mode 20, c records how b compares with a. For example, a=3 and b=5 give 1, a=5
        // and b=3 give -1.
        if (mode != 20) {
            val nr = nr()
            nr.a = mr1.f(context, str)
            val d = mr1.d(context, str, true)
            nr.b = d
            val i = nr.a
            // Both zero must give 0 here, because the general rule below would turn 0 >= 0 into 1.
            if (i == 0) {
                if (d == 0) {
                    nr.c = 0
                    return nr
                }
            }
            nr.c = if (d >= i) 1 else -1
          return nr
        }

        // Mode 20 skips f, calls d with false, and sets c to 0 only when that result is 0; a is
        // left unset.
        val nr = nr()
        nr.b = mr1.d(context, str, false)
        nr.c = if (nr.b == 0) 0 else 1
          return nr

    }

   override fun f(context: Context, str: String): Int {
        return pr.a(context, str)
    }

    fun getSignatures(packageManager: PackageManager, str: String): Array<Signature>? {
        // Flag 64 is PackageManager.GET_SIGNATURES, which fills in the signatures field being
        // returned.
        return packageManager.getPackageInfo(str, 64).signatures
    }

    public companion object {
        @JvmField
        public var fallbackInstance: SecurityHelper? = null

        @JvmField
        public var instance: SecurityHelper? = null

        @JvmStatic
        public fun ensureInstance() {
            // The null check and the assignment run under the class lock, so callers going through
            // this method create at most one instance; fallbackInstance is never set here.
            synchronized(SecurityHelper::class.java) {
                if (instance == null) {
                    instance = SecurityHelper(0)
                }
            }
        }

        @JvmStatic
        public fun restoreBundle(bundle: Bundle?, bundle2: Bundle?): SavedStateHandle {
            // With no saved bundle, bundle2's entries are copied unordered; both null gives an
            // empty SavedStateHandle.
            if (bundle == null) {
                if (bundle2 == null) return SavedStateHandle()
                val map = HashMap<String, Any?>()

                for (str in bundle2.keySet()) {
                    map[str] = bundle2.get(str)
                }
                return SavedStateHandle(map)
            }
            // The class loader is set before reading so that the stored values deserialize with
            // SavedStateHandle's loader.
            val classLoader = SavedStateHandle::class.java.classLoader
            bundle.classLoader = classLoader!!
            val stringArrayList: ArrayList<*>? = bundle.getParcelableArrayList<Parcelable>("keys")
            val parcelableArrayList: ArrayList<*>? = bundle.getParcelableArrayList<Parcelable>("values")
            // Keys and values are matched by index, so the lists must have equal sizes; for
            // example, 3 keys with 2 values throws.
            if (stringArrayList == null || parcelableArrayList == null || stringArrayList.size != parcelableArrayList.size) {
                throw IllegalStateException("Invalid bundle passed as restored state".toString())
            }

            // A LinkedHashMap keeps the saved key order, unlike the unordered HashMap used on the
            // bundle2 path.
            val linkedHashMap = LinkedHashMap<String, Any?>()
            val size = stringArrayList.size

            for (i in 0 until size) {
                linkedHashMap[stringArrayList.get(i) as String] = parcelableArrayList.get(i)
            }
            return SavedStateHandle(linkedHashMap)
        }

        /** Devolve o último elemento da sequência; lança NoSuchElementException se estiver vazia. */
        @JvmStatic
        public fun lastElement(navDestination: mj0): kj0 {
            // If the seed from o is null, generateSequence produces an empty sequence and last
            // throws; otherwise the sequence ends at the first null returned by i1.k.
            return generateSequence(navDestination.o(navDestination.l, true), i1.k).last() as kj0
        }
    }
}
