/*
 * Builds the document choice screen from a TalneToViewState. fetchState selects one body: a
 * loader, an error message, an empty-mailbox placeholder or the choice list. hasError separately
 * drives a toast in the page footer, and onDismiss is passed to it as the onDisplayed callback.
 * Every body is laid out in a column whose remaining height is given to the selected content
 * through weight.
 */
package app.talneto

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R as DR
import app.checkbox.drawTintedPainter
import app.checkbox.LeoScrollableContentPage
import app.checkbox.ShowToastEffect
import app.core.Result
import app.document.choice.Document2 as ButtonSpec
import app.document.choice.TalneToViewState
import app.summary2.SummaryLoader

/**
 * Declared on ColumnScope so it can use weight(1F). That makes it take all remaining height in the
 * parent column and centre its content there. It can only be called from inside a column.
 */
@Composable
fun ColumnScope.TalneToEmpty() {
    Box(
        modifier = Modifier
            .weight(1F),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon is tinted with the theme's onSurface colour on a transparent background. A
            // null contentDescription marks it as decorative, since the text below carries the
            // message.
            drawTintedPainter(
                painter = painterResource(DR.drawable.ic_mailbox),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurface,
                padding = 48.dp,
                margin = 96.dp,
                background = Color.Transparent,
            )

            Text(
                text = stringResource(DR.string.rc_no_more_documents),
                textAlign = TextAlign.Center
            )
        }
    }
}


/**
 * onChoice is forwarded to each row unchanged. Because it defaults to null, rows ignore taps
 * unless a handler is supplied.
 */
@Composable
fun showDocumentChoices(
    viewState: TalneToViewState,
    onChoice: ((ButtonSpec) -> Unit)? = null,
    onDismiss: () -> Unit = {},
 ) {
    LeoScrollableContentPage(
        modifier = Modifier.fillMaxSize(),
        footer = {
            ShowToastEffect(visible = viewState.hasError, onDisplayed = onDismiss) {
                Text(stringResource(DR.string.common_something_went_wrong))
            }
        }
    ) {
        // Result.Empty shows the same loader as Loading. The empty placeholder appears only on
        // Success with an empty choice list.
        when (viewState.fetchState) {
            is Result.Loading, is Result.Empty -> {
                // Modifier.weight and TalneToEmpty need a ColumnScope, so this content
                // lambda runs with a column as its receiver.
                SummaryLoader(modifier = Modifier.align(Alignment.CenterHorizontally).weight(1f))
            }
            is Result.Failure -> {
                // weight(1f) together with fillMaxWidth centres the error text in the space left
                // in the column, in the same way as TalneToEmpty.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(DR.string.common_something_went_wrong),
                        textAlign = TextAlign.Center
                    )
                }
            }
            is Result.Success -> {
                // An empty choice list shows the mailbox placeholder instead of a list with no
                // rows.
                if (viewState.choices.isEmpty()) {
                    TalneToEmpty()
                } else {
                    showChoiceList(viewState.choices, onChoice)
                }
            }
        }
        // This spacer follows every branch, so 20dp always remains below the content.
        Spacer(Modifier.height(20.dp))
    }
}
