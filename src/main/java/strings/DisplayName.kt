package strings

import android.content.Context

/**
 * A text shown to the user, resolved against a context when it is displayed.
 */
interface DisplayName {
    fun resolve(context: Context): String
}
