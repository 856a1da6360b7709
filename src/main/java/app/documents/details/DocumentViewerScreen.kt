/*
 * Renders the document details page: a fixed-height preview area, a status section under it, and
 * an optional footer button. ViewDocument reads everything from one DocumentDetailsViewData. The
 * preview appears only when documentViewState is a Result.Success, and the status section picks a
 * private helper by the runtime type of detailsViewData. The two callbacks are passed straight
 * through: onAction goes to the footer button and onCallback to the icon button over the preview.
 * The helpers are ColumnScope extensions, so they lay out inside the centered Column with 20dp
 * spacing.
 */
package app.documents.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.core.Result
import app.checkbox.LeoScrollableContentPage
import app.checkbox.markdownLabel as MarkdownText
import app.checkbox.ScrollMode
import app.dialog5.loadingButtonPrimary as PrimaryButton
import app.ui.cardselect.InfoCard
import document3.DocumentDetailsViewData
import document3.DocumentValidationDetails.RejectedDocument
import document3.DocumentValidationDetails.TemporaryValidatedDocument
import app.documentviewer.DocumentViewerViewState
import app.theme.AppTheme
import app.theme.Typography as AppTypography
import fr.melrovik.app.commons.documents.features.documentViewer.view.DocumentViewerView

/**
 * Both callbacks default to no-ops, so callers may omit either one.
 */
@Composable
fun ViewDocument(
    viewData: DocumentDetailsViewData,
    onAction: () -> Unit = {},
    onCallback: () -> Unit = {},
) {
    // Horizontal padding is zero so the preview spans the full width; the status Column applies
    // its own 20dp padding instead.
    LeoScrollableContentPage(
        footer = {
            val validationDetails = viewData.detailsViewData
            if (validationDetails != null) {
                // Any non-null detailsViewData shows the button, whatever its subtype, with a
                // label taken from that object's labelResId.
                PrimaryButton(
                    text = stringResource(validationDetails.labelResId),
                    onClick = onAction,
                )
            }
        },
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        horizontalPadding = 0.dp,
    ) {
        // Document preview, only shown once the document is loaded
        Box(modifier = Modifier.fillMaxWidth().height(240.dp)) {
            // For any other state, the 240dp box still reserves its height but stays empty.
            if (viewData.documentViewState is Result.Success<*>) {
                // factory creates the view and renders it once. update renders it again on each
                // recomposition with the current state. Both unwrap the success value as
                // DocumentViewerViewState.
                AndroidView(
                    factory = { context ->
                        val view = DocumentViewerView(context)
                        view.uiConfiguration = DocumentViewerView.UiConfiguration(2131099820, false)
                        view.render((viewData.documentViewState as Result.Success<*>).value as DocumentViewerViewState)
                        view
                    },
                    modifier = Modifier.fillMaxSize(),
                    update = { view ->
                        view.render((viewData.documentViewState as Result.Success<*>).value as DocumentViewerViewState)
                    },
                )
                // Declared after the AndroidView, so it is drawn on top of the preview, pinned to
                // the bottom-right corner with 20dp inset.
                IconButton(
                    onClick = onCallback,
                    modifier = Modifier.align(Alignment.BottomEnd).padding(20.dp).size(36.dp),
                    content = ComposableSingletons.iconButtonContent,
                )
            }
        }
        Column(
            modifier = Modifier.fillMaxWidth().background(AppTheme.colors.background).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // For null or any other subtype, the Column shows only its background and padding.
            when (val validationDetails = viewData.detailsViewData) {
                is RejectedDocument -> showRejectedDocument(validationDetails)
                is TemporaryValidatedDocument -> showTemporaryValidatedDocument(validationDetails)
                else -> Unit
            }
        }
    }
}

@Composable
private fun ColumnScope.showRejectedDocument(rejectedDocument: RejectedDocument) {
    // Only the title depends on this flag; the icon and message row below is always shown.
    if (rejectedDocument.displayRejectedTitle) {
        Text(
            text = stringResource(2131957182),
            textAlign = TextAlign.Center,
            style = AppTypography.titleMedium,
        )
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(2131231246),
            contentDescription = null,
            tint = Color.Unspecified,
        )
        Spacer(Modifier.width(10.dp))
        // The message is plain text from the data object, not a string resource.
        Text(
            text = rejectedDocument.message,
            style = AppTypography.bodyMedium,
        )
    }
}

@Composable
private fun ColumnScope.showTemporaryValidatedDocument(validatedDocument: TemporaryValidatedDocument) {
    Text(
        text = stringResource(2131957225),
        textAlign = TextAlign.Center,
        style = AppTypography.titleMedium,
    )
    // The description is a string resource id rendered as markdown.
    MarkdownText(
        text = stringResource(validatedDocument.description),
        style = AppTypography.bodyMedium,
    )
    val noteRes = validatedDocument.info
    // The info card is added only when info holds a resource id; its text is also rendered as
    // markdown.
    if (noteRes != null) {
        InfoCard {
            MarkdownText(text = stringResource(noteRes))
        }
    }
}
