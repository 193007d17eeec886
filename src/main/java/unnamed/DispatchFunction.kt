/*
 * Packs several unrelated one-argument callbacks into one class, where kind picks the branch and t
 * holds the value that branch casts and uses. The Any? invoke covers string rendering, a deep-link
 * argument check, navigation-controller restore from a Bundle, flag setting and delegation. Kinds
 * 4, 10 and 11 route to the Throwable overload, and kind 12 and above go through describeItem. A
 * kind that does not match the value held in t fails with ClassCastException.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.biometric.BiometricPrompt
import kotlin.coroutines.Continuation

// Single-argument function whose behaviour is selected by [kind]; [t] is the captured value
class DispatchFunction(val t: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // The comparison is by identity, so only t itself prints as the placeholder, while an
        // equal but distinct object still uses its toString.
        0 -> if (p1 !== t) p1.toString() else "(this)"
        1 -> {
            // true when the key is not one of the deep link's argument names
            val key = p1 as String
            val link = t as DeepLink
            val queryArgNames = ArrayList<String>()
            for (param in link.queryArgs.value.values) {
                queryArgNames.addAll(param.arguments)
            }
            val names = link.pathArgs + queryArgNames
            // The result is true when the key is in none of the path, query or fragment argument
            // names. For example, key id with path args [id] gives false.
            !(names + link.fragmentArgs.value).contains(key)
        }
        2 -> {
            // Restores a controller from its saved state bundle
            val bundle = p1 as Bundle?
            val controller = createNavController(t as Context)
            if (bundle != null) {
                // The class loader is set first so that the parcelables read below can be
                // unmarshalled with the app's classes.
                bundle.setClassLoader(controller.context.classLoader)
                controller.navigatorStateToRestore = bundle.getBundle("android-support-nav:controller:navigatorState")
                controller.backStackToRestore = bundle.getParcelableArray("android-support-nav:controller:backStack")
                val backStackStates = controller.backStackStates
                backStackStates.clear()
                val destIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                val backStackIds = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                if (destIds != null && backStackIds != null) {
                    var index = 0
                    // Each destination id is paired with the back-stack id at the same index, so
                    // the string list must be at least as long as the int array.
                    for (destId in destIds) {
                        controller.backStackMap[destId] = backStackIds[index]
                        index++
                    }
                }
                val stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                if (stateIds != null) {
                    for (id in stateIds) {
                        val states = bundle.getParcelableArray("android-support-nav:controller:backStackStates:$id")
                        if (states != null) {
                            // Entries keep their saved order, and every element must be a
                            // NavBackStackEntryState or the cast throws.
                            val deque = ArrayDeque<NavBackStackEntryState>(states.size)
                            for (parcelable in states) {
                                deque.addLast(parcelable as NavBackStackEntryState)
                            }
                            backStackStates[id] = deque
                        }
                    }
                }
                controller.deepLinkHandled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled")
            }
            // With a null bundle, the newly created controller is returned with nothing restored.
            controller
        }
        3 -> {
            (t as JournalCache).hasJournalErrors = true
            Unit
        }
        4 -> {
            // The argument's static type selects the invoke(Throwable?) overload, and that
            // overload ignores the Throwable itself.
            invoke(p1 as Throwable?)
            Unit
        }
        5 -> if (p1 === t) "(this Collection)" else p1.toString()
        6 -> (t as MapBase).toString(p1 as Map.Entry<*, *>)
        7 -> (t as () -> Any?).invoke()
        8 -> (t as IndexedSource).get((p1 as Number).toInt())
        9 -> (t as CharSequence).substring(p1 as IntRange)
        10 -> {
            invoke(p1 as Throwable?)
            Unit
        }
        11 -> {
            invoke(p1 as Throwable?)
            Unit
        }
        12 -> describeItem((p1 as Number).toInt())
        else -> describeItem((p1 as Number).toInt())
    }

    fun invoke(e: Throwable?) {
        when (kind) {
            4 -> (t as BiometricPrompt).cancelAuthentication()
            10 -> (t as Continuation<Unit>).resumeWith(Result.success(Unit))
            else -> (t as Callback).onCompleted()
        }
    }

    fun describeItem(i: Int): String = when (kind) {
        12 -> {
            val descriptor = t as FixedDescriptor
            // For example, element id whose descriptor is named kotlin.Int gives "id: kotlin.Int".
            descriptor.elementNames[i] + ": " + descriptor.elementDescriptors[i].serialName
        }
        else -> {
            val descriptor = t as GeneratedDescriptor
            descriptor.elementNames[i] + ": " + descriptor.getElementDescriptor(i).serialName
        }
    }
}
