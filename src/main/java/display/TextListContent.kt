/*
 * Renders the entries of a SummaryItem.Disasters as a full-width, top-aligned column of texts.
 * Descriptions show their text as is, while titles resolve their resource id through
 * stringResource and use the small title style.
 */
package display

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.summary.SummaryItem
import app.theme.Typography

@Composable
fun renderList(viewData: SummaryItem.Disasters) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        viewData.items.forEach {
            when (it) {
                is TextContent.Description -> {
                    Text(
                        text = it.text,
                        modifier = Modifier
                            .fillMaxWidth()
                    )
                }
                is TextContent.Title -> {
                    // Every title gets 28dp of space above it, even when it is the first entry, so
                    // a list opening with a title starts with a gap.
                    Spacer(modifier = Modifier.height(28.dp))
                    Text(
                        text = stringResource(it.stringResId),
                        modifier = Modifier
                            .fillMaxWidth(),
                        style = Typography.titleSmall
                    )
                }
            }

        }
    }
}
