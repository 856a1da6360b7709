/*
 * Wraps the given composable in a Box inset 34dp from the top (24 plus 10) and 10dp from the other
 * sides.
 */
package app.map

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shows the toast content inside a padded box.
 */
class ToastContent(private val content: @Composable () -> Unit) {
    @Composable
    fun Content() {
        Box(
            modifier = Modifier
                .padding(top = 24.dp)
                .padding(10.dp)
        ) {
            content()
        }
    }
}
