/*
 * Draws a full-width column with its children centered horizontally. It shows a car front image, a
 * 30 dp gap, and then a centered markdown label taken from a string resource.
 */
package app.license.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel
import fr.melrovik.app.R

@Composable
fun showSection() {
    // fillMaxWidth lets CenterHorizontally center the children across the whole available width.
    // Without it, the column would only be as wide as its widest child.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription tells accessibility services to treat the image as decorative
        // and skip it.
        Image(
            painter = painterResource(R.drawable.ic_car_front),
            contentDescription = null
        )

        Spacer(modifier = Modifier.height(30.dp))

        // The text is resolved from a resource, so it follows the device locale. TextAlign.Center
        // centers each line within the label.
        markdownLabel(
            text = stringResource(R.string.bonus_update_toggle_object),
            textAlign = TextAlign.Center
        )
    }
}
