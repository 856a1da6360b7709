/*
 * Shows a progress spinner centered in all the space available, whatever the function's name
 * suggests.
 */
package app.garage3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Full-size box with a centered progress indicator
@Composable
fun Divider() {
    // The spinner wraps its own size, so only the outer box takes the full size.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(modifier = Modifier.wrapContentSize(Alignment.Center))
    }
}
