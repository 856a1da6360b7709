/*
 * Lays out a scrollable page. Its header and button label come from DocumentUploadPreviews, and
 * its body shows the claim view for viewData.reusableIban. A footer holds confirm and dismiss
 * buttons, and a toast is driven by viewData.error. The composable keeps no state of its own:
 * loading and error come from viewData, and every action goes to a caller callback.
 */
package upload.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.LeoScrollableContentPage
import app.claims.ui5.ClaimView
import app.dialog5.displayButtons as dialogButtons
import app.iban.ZalmeRoVerificationViewData
import app.map.showTokenOrTechnicalError
import app.tracking2.TrackerView
import app.ui.cardselect.ContentWidgets.simpleTextButton

/**
 * Each callback defaults to a no-op, so callers pass only the actions they handle.
 */
@Composable
fun DocumentUploadScreen(
    modifier: Modifier = Modifier,
    viewData: ZalmeRoVerificationViewData,
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit = {},
    onRetry: () -> Unit = {},
) {
    // The primary button calls onConfirm and shows loading from viewData.loading, while the
    // secondary calls onDismiss. onRetry runs when the error toast is displayed, not on a click.
    LeoScrollableContentPage(
        modifier = modifier,
        header = DocumentUploadPreviews.scrollableContent,
        footer = {
            dialogButtons(
                primaryText = stringResource(id = 2131953869),
                secondaryText = stringResource(id = 2131953868),
                onPrimaryClick = onConfirm,
                onSecondaryClick = onDismiss,
                primaryLoading = viewData.loading
            )
        },
        horizontalPadding = 20.dp,
        toast = {
            showTokenOrTechnicalError(
                throwable = viewData.error,
                eventHandler = null,
                trackerView = TrackerView.errorView(),
                onToastDisplayed = onRetry
            )
        },
    ) {
        // The 12dp top padding separates this from the header. It reads only
        // viewData.reusableIban.
        ClaimView(
            modifier = Modifier.padding(top = 12.dp),
            viewData = viewData.reusableIban
        )
        // Spans the full width with a 28dp gap above. Its text slot is the composable label
        // DocumentUploadPreviews.titleContent.
        simpleTextButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 28.dp),
            text = DocumentUploadPreviews.titleContent
        )
    }
}
