package app.ui.quotehelp.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.checkbox.markdownLabel

/**
 * Shows the step's own help text, already resolved by the caller, as markdown.
 */
@Composable
fun DetailsHelp(details: String) {
    Column(modifier = Modifier.fillMaxWidth()) {
        markdownLabel(text = details)
    }
}
