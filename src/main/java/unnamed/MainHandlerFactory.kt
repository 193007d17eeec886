/*
 * Builds a main-thread Handler whose messages are asynchronous where the platform permits. It also
 * wraps one for the main looper in a dispatcher when the object is first initialized.
 * createMainHandler uses reflection: Handler.createAsync on API 28 and later, and otherwise the
 * hidden (Looper, Callback, Boolean) constructor. When that constructor is absent, it falls back
 * to a plain Handler.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.InvocationTargetException

object MainHandlerFactory {
    const val DEFAULT_FLAGS = 0

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // The main dispatcher is created eagerly; a failure while building the handler leaves it null.
        val mainDispatcher: HandlerDispatcher? =
            runCatching { HandlerContext(createMainHandler(Looper.getMainLooper())) }.getOrNull()
    }

    @JvmStatic
    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun createMainHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= 28) {
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            val instance = method.invoke(null, looper)
            return instance as Handler
        }
        val constructor = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (e: NoSuchMethodException) {
            // Returning from inside the catch gives an ordinary handler when the constructor
            // lookup fails.
            return Handler(looper)
        }
        // A null callback and true for the flag ask for a handler that posts asynchronous
        // messages.
        return constructor.newInstance(looper, null, true)
    }
}
