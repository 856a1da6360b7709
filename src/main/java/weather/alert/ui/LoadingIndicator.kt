/*
 * Draws a circular progress spinner centred in a full-width box; the type screen shows it while
 * the choices are null, empty or loading.
 */
package weather.alert.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun LoadingIndicatorContent(
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // No progress value is passed, so the spinner keeps animating with no fixed amount.
        CircularProgressIndicator(
            modifier = Modifier.wrapContentSize(Alignment.Center),
        )
    }
}
