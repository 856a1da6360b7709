package app.compose

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

/**
 * Hold the logic to resolve a non-null [OnBackPressedDispatcherOwner] [CompositionLocal].
 */
internal object OnBackPressedOwnerResolver {

    /**
     * The current [OnBackPressedDispatcherOwner] [CompositionLocal]. If we are in a composition,
     * and no [OnBackPressedDispatcherOwner] [CompositionLocal] is provided this [CompositionLocal]
     * will always be null. If this is the case, we could still try to extract it from a context
     * supposing that the current composition is hosted on an [android.app.Activity] (see below).
     */
    private val defaultOwner = compositionLocalOf<OnBackPressedDispatcherOwner?>(defaultFactory = NullOwnerProvider)

    /**
     * Resolves the current [OnBackPressedDispatcherOwner] from the [defaultOwner] composition
     * local. First check if it is null. If it is, we look it up from the current view, then we
     * check if the current [Context] is a [OnBackPressedDispatcherOwner]. In case all are
     * null, return null.
     */
    @Composable
    fun resolveOnBackPressedOwner(): OnBackPressedDispatcherOwner? {
        // The default factory yields null, so this is non-null only when an owner was explicitly
        // provided.
        val onBackPressedDispatcherOwner = defaultOwner.current

        // Lookup order is provided local, then the view tree owner, then the context chain; the
        // first non-null result wins, and null is returned when all three fail.
        return onBackPressedDispatcherOwner
            ?: LocalView.current.findViewTreeOnBackPressedDispatcherOwner()
            ?: run {
                var context = LocalContext.current
                // Walks base contexts, stopping at the first owner or at a context that is not a
                // wrapper, which then yields null.
                while (context is ContextWrapper && context !is OnBackPressedDispatcherOwner) {
                    context = context.baseContext
                }

                // Only a context wrapper is accepted as the owner
                (context as? ContextWrapper) as? OnBackPressedDispatcherOwner
            }
    }

    /**
     * If null, we don't provide a [OnBackPressedDispatcherOwner] [CompositionLocal]. We try to extract one from the view tree and the [Context] only
     */
    private object NullOwnerProvider : () -> OnBackPressedDispatcherOwner? {
        override fun invoke(): OnBackPressedDispatcherOwner? = null
    }
}
