/*
 * Supplies a CompositionLocal for LifecycleOwner, preferring the one that Compose UI defines and
 * otherwise creating its own local whose default throws.
 */
package lifecycle.local

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

object LocalLifecycleOwnerHolder {
    private object DefaultLifecycleOwnerFallback : () -> LifecycleOwner {
        /**
         * Reading the local created here without a provided value fails through error with an
         * IllegalStateException.
         */
        override fun invoke(): LifecycleOwner = error("CompositionLocal LocalLifecycleOwner not present")
    }

    // Reuses the Compose UI LocalLifecycleOwner through reflection unless it is deprecated there.
    val localLifecycleOwner: CompositionLocal<LifecycleOwner> = runCatching {
        val clazz = LifecycleOwner::class.java.classLoader!!
            .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
        val method = clazz.getMethod("getLocalLifecycleOwner")
        val isDeprecated = method.annotations.any { it is Deprecated }
        // runCatching also catches loading and invocation failures, so a missing Compose UI class
        // falls back to the local created here.
        if (isDeprecated) null else method.invoke(null) as? CompositionLocal<LifecycleOwner>
    }.getOrNull() ?: staticCompositionLocalOf(DefaultLifecycleOwnerFallback)
}
