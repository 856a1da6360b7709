/*
 * Shows a fixed help header in a full-width column: a help icon, a 20 dp gap, then a markdown
 * paragraph loaded from a string resource. It takes no parameters and holds no state.
 */
package ui.drivinglicense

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
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel
import fr.melrovik.app.R

@Composable
fun HelpHeader() {
    Column(modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
        ) {
        // The column aligns its children to the start, so the icon sets its own alignment to be
        // centred.
        Image(painter = painterResource(id = R.drawable.ic_help_center),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally))
        Spacer(modifier = Modifier.height(20.dp))
        markdownLabel(text = stringResource(id = R.string.driving_license_po))
    }
}
