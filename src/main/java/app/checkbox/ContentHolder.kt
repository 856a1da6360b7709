/*
 * Singleton holding one replaceable composable slot, empty by default.
 */
package app.checkbox

import androidx.compose.runtime.Composable

object ContentHolder {
    var content: @Composable () -> Unit = {}
}
