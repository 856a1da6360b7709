/*
 * Renders a fixed information block with no parameters and no view state. Two markdown labels come
 * from string resources. They are stacked in a full-width, horizontally centred column with a 30
 * dp spacer between them.
 */
package zalraVia

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel

@Composable
fun LicenseInfo() {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        markdownLabel(text = stringResource(2131955470))
        Spacer(modifier = Modifier.height(30.dp))
        markdownLabel(text = stringResource(2131955471))
    }
}
