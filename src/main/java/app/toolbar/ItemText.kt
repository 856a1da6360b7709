package app.toolbar

import androidx.annotation.StringRes

/**
 * Text to be inserted in the toolbar.
 * Can either be a string text or an app string resource.
 */
sealed class ItemText {
    data class StringText(
        val value: String
    ) : ItemText() {
        override fun toString(): String = "String(value=$value)"
    }

    data class ResourceText(
        @StringRes val value: Int
    ) : ItemText() {
        /**
         * Prints the resource id, not the resolved string, under the label StringRes.
         */
        override fun toString(): String = "StringRes(value=$value)"
    }
}
