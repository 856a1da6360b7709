/*
 * Provides a composition local for the saveable registry, a factory that builds
 * SaveableRegistryImpl, and a whitespace check for character sequences.
 */
package app.saveable

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Static local that defaults to null, so reading it without a provider yields no registry.
 */
val LocalSaveableStateRegistry: ProvidableCompositionLocal<SaveableStateRegistry?> = staticCompositionLocalOf { null }

fun createSaveableRegistry(
    restoredValues: Map<String, List<Any?>>?,
    canBeSaved: (Any) -> Boolean
): SaveableStateRegistry = SaveableRegistryImpl(restoredValues, canBeSaved)

/**
 * Whether every character of [sequence] is whitespace.
 */
fun isBlank(sequence: CharSequence): Boolean = sequence.isAllWhitespace()

/**
 * An empty sequence counts as blank.
 */
private fun CharSequence.isAllWhitespace(): Boolean {
    for (index in 0 until length) {
        if (!this[index].isWhitespace()) {
            return false
        }
    }
    return true
}
