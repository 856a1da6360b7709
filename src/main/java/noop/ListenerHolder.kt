/*
 * Composition local for a Listener, defaulting to NoOpListener when none is provided.
 */
package noop

import androidx.compose.runtime.staticCompositionLocalOf

val provider = staticCompositionLocalOf<Listener> { NoOpListener }
