/*
 * Lets composables resolve a DisplayName by passing it the current Context taken from
 * LocalContext.
 */
package resolvable

import strings.DisplayName
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
fun DisplayName.resolve(): String {
    val context = LocalContext.current
    return resolve(context)
}
