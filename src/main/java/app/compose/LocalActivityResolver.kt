package app.compose

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext

/**
 * Holds the logic to resolve the current [ActivityResultRegistryOwner]
 */
internal object LocalActivityResolver {

    /**
     * The current [ActivityResultRegistryOwner] [CompositionLocal]
     */
    private val defaultActivity = compositionLocalOf<ActivityResultRegistryOwner?>(defaultFactory = NullActivityProvider)

    /**
     * Resolves the current [ActivityResultRegistryOwner] from the [CompositionLocal] and from the current [Context]
     */
    @Composable
    fun resolveActivity(): ActivityResultRegistryOwner? {
        // A provided owner wins; the context walk below only runs when the local still holds the
        // default null.
        val componentActivity = defaultActivity.current

        return componentActivity ?: run {
            var context = LocalContext.current
            // Peel wrapper layers until one is an owner; if a plain, non-wrapper base context is
            // reached, the cast below fails and null is returned.
            while (context is ContextWrapper && context !is ActivityResultRegistryOwner) {
                context = context.baseContext
            }

            // Only a context wrapper is accepted as the owner
            (context as? ContextWrapper) as? ActivityResultRegistryOwner
        }
    }

    /**
     * If null, we don't provide a [ActivityResultRegistryOwner] [CompositionLocal]. We try to extract one from the [Context] only
     */
    private object NullActivityProvider : () -> ActivityResultRegistryOwner? {
        override fun invoke(): ActivityResultRegistryOwner? = null
    }
}
