/*
 * Renders the GaldeTra disaster view data in Compose as a full-width, horizontally centred column.
 */
package viewdata.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel
import viewdata.DisasterViewData
import fr.melrovik.app.R

/**
 * Shows the flood image, a 30 dp gap, then the centred markdown description; takes only the
 * GaldeTra case, so callers branch first.
 */
@Composable
fun ViewDataContent(viewData: DisasterViewData.GaldeTra) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Image(
            painter = painterResource(id = R.drawable.disaster_flood),
            contentDescription = null
        )

        Spacer(modifier = Modifier.height(30.dp))

        // Centred text alignment keeps wrapped lines of the description in line with the centred
        // image.
        markdownLabel(text = viewData.description, textAlign = TextAlign.Center)
    }
}
