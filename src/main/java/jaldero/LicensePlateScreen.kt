/*
 * Static header for the license plate step: a centered car illustration above a markdown-rendered
 * headline, stacked in a full-width column.
 */
package jaldero

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel
import fr.melrovik.app.R

@Composable
fun LicensePlateScreen() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // Decorative only, so no content description is given to accessibility services.
        Image(
            painter = painterResource(id = R.drawable.illu_header_car),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )

        // Fixed 30 dp gap separating the illustration from the headline text.
        Spacer(modifier = Modifier.height(30.dp))

        markdownLabel(text = stringResource(id = R.string.mtp_licenseplate_infotext_headline))
    }
}
