/*
 * Text that is either a string resource with format arguments or a literal string.
 */
package email.info.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

sealed class TextValue {
    data class Res(
        val resId: Int,
        val args: List<String>,
    ) : TextValue()

    data class Str(
        val value: String,
    ) : TextValue()

    /**
     * Composable only; for Res, the args are passed in order as positional format arguments to
     * stringResource.
     */
    @Composable
    fun resolve(): String {
        return when (this) {
            is Res -> stringResource(resId, *args.toTypedArray())
            is Str -> value
        }
    }
}
