/*
 * Shows the empty_result string centred across the full width; the type screen shows it when the
 * choices fail to load.
 */
package weather.alert.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R.string

@Composable
fun EmptyMessageContent() {
    // The Box fills the width but wraps its height, so the text is centred horizontally only.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Text(
            modifier = Modifier.wrapContentSize(Alignment.Center),
            text = stringResource(string.empty_result)
        )
    }
}
