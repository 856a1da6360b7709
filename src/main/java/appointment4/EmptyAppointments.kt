/*
 * Draws the empty-state content: a column centering a 120 dp image above a centered label whose
 * text comes from a string resource and is rendered through markdownLabel.
 */
package appointment4

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel
import app.theme.Typography
import fr.melrovik.app.R

@Composable
fun EmptyAppointmentsView(modifier: Modifier = Modifier) {
    // The caller's modifier is extended with fixed 12 dp horizontal and 20 dp vertical padding.
    Column(
        modifier = modifier.padding(horizontal = 12.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With no content description, accessibility services treat the image as decorative.
        Image(
            painter = painterResource(R.drawable.appointments_empty_icon),
            contentDescription = null,
            modifier = Modifier.size(120.dp),
        )
        markdownLabel(
            text = stringResource(R.string.empty_appointment_list_text),
            style = Typography.titleMedium,
            textAlign = TextAlign.Center,
        )
    }
}
