/*
 * Lays out the alarm, video and remote surveillance labels as markdown text in a full-width column
 * with 20 dp between them. It takes no parameters and reads only string resources, so its output
 * depends only on those resources and the current locale.
 */
package obvelia.surveillance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel
import fr.melrovik.app.R

@Composable
fun SurveillanceSystemPreviewContent() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        markdownLabel(
            text = stringResource(R.string.housing_quote_surveillance_alarm_label)
        )
        markdownLabel(
            text = stringResource(R.string.housing_quote_surveillance_video_label)
        )
        markdownLabel(
            text = stringResource(R.string.housing_quote_surveillance_remote_label)
        )
    }
}
