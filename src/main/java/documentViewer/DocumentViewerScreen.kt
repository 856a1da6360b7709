/*
 * Embeds the view-based DocumentViewerView in Compose and places it in the verification page
 * layout. DocumentViewer passes its state to a full-size Column that hosts the view through
 * AndroidView. The factory lambda builds and configures the view, and the update lambda renders
 * each new state into it on recomposition. LanriFenVerificationPageScaffold stacks an error
 * header, the viewer, a data section and a two-button footer, and wires the buttons and the error
 * toast to the caller's callbacks.
 */
package documentViewer

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.dialog5.displayButtons as DialogButtons
import app.document4.LanriFenVerificationViewData
import app.map.showTokenOrTechnicalError
import fr.melrovik.app.commons.documents.features.documentViewer.view.DocumentViewerView
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter as ScaffoldWithFooterContent
import app.theme.AppColors
import app.tracking2.TrackerView
import ui.viewdata.ViewDataSection
import app.documentviewer.DocumentViewerViewState
import fr.melrovik.app.R

@Composable
fun DocumentViewer(viewState: DocumentViewerViewState) {
  DocumentViewerContent(viewState)
}

@Composable
private fun DocumentViewerContent(documentViewerViewState: DocumentViewerViewState) {
  Column(
    modifier = Modifier.fillMaxSize().background(AppColors.palette13),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    AndroidView(
      modifier = Modifier.fillMaxSize(),
      factory = { context -> createDocumentViewer(documentViewerViewState, context) },
      update = { view -> bindDocumentViewer(documentViewerViewState, view) }
    )
  }
}

/**
 * Assigns uiConfiguration before calling render with the initial state; the background is passed
 * as a colour resource id, not a resolved colour value.
 */
private fun createDocumentViewer(documentViewerViewState: DocumentViewerViewState, context: Context): DocumentViewerView {
  return DocumentViewerView(context).apply {
    uiConfiguration = DocumentViewerView.UiConfiguration(
      backgroundColor = R.color.dark_blue,
      isActionBarVisible = true
    )
    render(documentViewerViewState)
  }
}

/**
 * Runs on the update path, so each new viewState that reaches DocumentViewer is rendered into the
 * existing view instance rather than a new one.
 */
private fun bindDocumentViewer(documentViewerViewState: DocumentViewerViewState, boundView: DocumentViewerView) {
  boundView.render(documentViewerViewState)
}

@Composable
fun LanriFenVerificationPageScaffold(
  modifier: Modifier = Modifier,
  viewData: LanriFenVerificationViewData,
  onFirstAction: () -> Unit = {},
  onSecondAction: () -> Unit = {},
  onThirdAction: () -> Unit = {}
) {
  // The primary button shows loading while viewData.isLoading is true; onThirdAction is bound to
  // no button and is passed only as the header's onToastDisplayed.
  ScaffoldWithFooterContent(
    modifier = modifier,
    footer = {
      DialogButtons(
        primaryLoading = viewData.isLoading,
        primaryText = stringResource(id = R.string.document1_reusable_document_footer_first_action),
        secondaryText = stringResource(id = R.string.document1_reusable_document_footer_second_action),
        onPrimaryClick = onFirstAction,
        onSecondaryClick = onSecondAction
      )
    },
    horizontalPadding = 0.dp,
    topSpacing = 0.dp,
    scrollMode = ScrollMode.NOT_SCROLLABLE,
    header = {
      showTokenOrTechnicalError(
        throwable = viewData.error,
        eventHandler = null,
        trackerView = TrackerView.LicensePlateEventsItem.item(),
        onToastDisplayed = onThirdAction
      )
    },
  ) {
    // weight(1f) gives the viewer all the height the data section leaves free, which needs the
    // bounded height that NOT_SCROLLABLE provides.
    Box(
      modifier = Modifier.fillMaxWidth().weight(1f),
      contentAlignment = Alignment.Center
    ) {
      // A null documentViewerState falls back to a default DocumentViewerViewState, so the viewer
      // always has a state to render.
      DocumentViewer(viewState = viewData.documentViewerState ?: DocumentViewerViewState())
    }
    ViewDataSection(
      modifier = Modifier.padding(20.dp).fillMaxWidth(),
      viewData = viewData.lanroFenViewData
    )
  }
}
