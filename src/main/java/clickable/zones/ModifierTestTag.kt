package clickable.zones

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import designsystem.config.DesignSystemConfigHolder

/**
 * Add test tag to the element modifier when test tags are enabled
 *
 * @param id the test tag
 * @return the modifier updated, or the same modifier when test tags are disabled
 */
fun Modifier.testTag(id: String): Modifier {
    // The config is read when the modifier is built, so a later change affects only modifiers
    // built afterwards.
    return if (DesignSystemConfigHolder.config.testTagsEnabled) {
        this.semantics {
            this.testTag = id
        }
    } else {
        // No semantics node is added when tags are off.
        this
    }
}
