/*
 * Stacks a centered start icon, the first description, a centered done icon and the second
 * description vertically, with 30dp spacers between them. Both texts are string resource ids taken
 * from the SummaryItem.RalviZo passed in and are rendered as markdown, while the two icons are
 * fixed drawables with no content description.
 */
package app.dialogs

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
import app.summary.SummaryItem
import fr.melrovik.app.R

@Composable
fun Content(viewData: SummaryItem.RalviZo) {
    // The column is start-aligned so the markdown labels sit flush left, and each Image overrides
    // this with its own align(CenterHorizontally).
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Image(
            painter = painterResource(id = R.drawable.ralvizo_start_icon),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(30.dp))
        markdownLabel(text = stringResource(id = viewData.description1))
        Spacer(modifier = Modifier.height(30.dp))
        Image(
            painter = painterResource(id = R.drawable.ralvizo_done_icon),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(30.dp))
        markdownLabel(text = stringResource(id = viewData.description2))
    }
}
