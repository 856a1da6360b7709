/*
 * Renders a document upload page inside a scrolling layout with a fixed footer: a title from the
 * view state heads the page, and the body shows the description as markdown followed by the upload
 * area. The footer holds an optional help button and one main action button. All text comes from
 * string resource ids carried in viewState.viewData. Six click callbacks are handed unchanged to
 * the footer and the upload area. Each one defaults to a no-op, so a caller can leave out any of
 * them.
 */
package app.documentupload2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.markdownText
import app.checkbox.titleText
import app.checkbox.ScrollWithFooter
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.HelpButton
import app.dialog5.loadingButtonPrimary
import app.theme.Dimens
import app.theme.Typography
import app.wallet.documentupload.WDocumentUploadViewState

object PageScaffold {

    /**
     * Holds no state of its own: every choice is read from viewState on each recomposition, so a
     * new isUploaded or viewData value is enough to switch the footer button.
     */
    @Composable
    fun render(
        viewState: WDocumentUploadViewState,
        onFirst: () -> Unit = ::defaultOnFirst,
        onSecond: () -> Unit = ::defaultOnSecond,
        onThird: () -> Unit = ::defaultOnThird,
        onFourth: () -> Unit = ::defaultOnFourth,
        onFifth: () -> Unit = ::defaultOnFifth,
        onSixth: () -> Unit = ::defaultOnSixth
    ) {
        ScrollWithFooter(
            header = {
                titleText(
                    text = stringResource(viewState.viewData.title)
                )
            },
            footer = {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.contentPadding),
                    horizontalArrangement = Arrangement.spacedBy(20.dp)
                ) {
                    // Help sits to the left of the main button, and onSixth can only be triggered
                    // while isHelpAvailable is true.
                    if (viewState.viewData.isHelpAvailable) {
                        HelpButton(onClick = onSixth)
                    }
                    // The alternative action is offered only while the state is not ready yet
                    val textRes: Int
                    // These are declared without values so the compiler checks that each branch
                    // below assigns all three exactly once.
                    val colors: ButtonColors
                    val enabled: Boolean
                    // Both branches click through to onFirst, so the caller must check
                    // viewState.isUploaded to tell the alternative action from the primary one.
                    if (!viewState.isUploaded && viewState.viewData.canSkip) {
                        // The skip button uses secondary colours and is always enabled, so the
                        // page can be left before any upload.
                        textRes = viewState.viewData.skipButtonTitle
                        colors = ButtonDefaults.secondaryColors()
                        enabled = true
                    } else {
                        textRes = viewState.viewData.validateButtonTitle
                        colors = ButtonDefaults.primaryColors()
                        // With isUploaded false and canSkip false, the validate button shows but
                        // stays disabled. With isUploaded true, the enabled validate button shows
                        // whatever canSkip says.
                        enabled = viewState.isUploaded
                    }
                    loadingButtonPrimary(
                        text = stringResource(textRes),
                        colors = colors,
                        enabled = enabled,
                        onClick = onFirst
                    )
                }
            }
        ) {
            markdownText(
                text = stringResource(viewState.viewData.description),
                style = Typography.body
            )
            Spacer(Modifier.height(30.dp))

            // The second to fifth callbacks map in order to upload, cancel, retry and remove.
            uploadScreen(
                viewState = viewState,
                onUploadClick = onSecond,
                onCancelClick = onThird,
                onRetryClick = onFourth,
                onRemoveClick = onFifth
            )
        }
    }

    /**
     * These empty functions serve as the parameter defaults through function references.
     */
    private fun defaultOnFirst() {}
    private fun defaultOnSecond() {}
    private fun defaultOnThird() {}
    private fun defaultOnFourth() {}
    private fun defaultOnFifth() {}
    private fun defaultOnSixth() {}
}
