package entrypoint

import android.content.Context
import base.BaseApplication
import java.lang.reflect.Proxy

/**
 * Hands out an entry point of the app's component: an implementation of the given interface whose
 * every method injects the object it is given (injectTabs(tab), injectActivity(activity), ...).
 */
object EntryPointResolver {

    fun <T> get(context: Context, type: Class<T>): T {
        val component = BaseApplication.component
        return type.cast(
            Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
                when {
                    method.declaringClass == Any::class.java -> when (method.name) {
                        "equals" -> proxy === args?.get(0)
                        "hashCode" -> System.identityHashCode(proxy)
                        else -> type.name
                    }
                    else -> args?.forEach { component.inject(it) }.let { null }
                }
            }
        )
    }
}
