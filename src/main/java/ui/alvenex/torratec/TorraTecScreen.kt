/*
 * Draws the old car status list and, while the view state's flag is set, an insurance extension
 * dialog over it. The dialog's dismiss request and its close button both call the same handler, so
 * closing it either way reaches onPrimaryAction.
 */
package ui.alvenex.torratec

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.R
import app.dialog5.loadingButtonPrimary
import app.checkbox.markdownLabel
import app.dialog7.ShowDialog as LeoDialog
import app.dialog7.ShowDialogTitleWithActions
import app.itemlist.ItemList
import app.theme.Dimens
import app.theme.Typography
import app.ui.labels.LabelledItem
import oldcar.TorraTecViewState

/**
 * Old car status screen.
 */
@Composable
fun TorraTecContent(
    viewState: TorraTecViewState,
    onItemSelected: (item: LabelledItem) -> Unit = ::ignoreItem,
    onPrimaryAction: () -> Unit = ::ignoreClick
) {
    // The flag comes only from the view state, so the dialog stays on screen until the caller's
    // handler leads to a state with the flag cleared.
    if (viewState.showInsuranceExtensionDialog) {
        showDialog(onPrimaryAction)
    }
    ItemList(viewState.title, viewState.items, onItemSelected)
}

@Composable
private fun showDialog(
    onDismiss: () -> Unit = ::doNothing
) {
    // onDismiss serves both as the dismiss request here and as the button's click below.
    LeoDialog(onDismissRequest = onDismiss) {
        ShowDialogTitleWithActions(title = {
            Text(
                text = stringResource(R.string.oldcar_status_approved_title),
                textAlign = TextAlign.Center
            )
        })
        markdownLabel(
            modifier = Modifier.padding(Dimens.contentPadding).align(Alignment.CenterHorizontally),
            text = stringResource(R.string.oldcar_status_approved_markdown),
            style = Typography.titleMedium,
            textAlign = TextAlign.Center
        )
        loadingButtonPrimary(
            modifier = Modifier.padding(Dimens.contentPadding),
            text = stringResource(R.string.generic_close),
            onClick = onDismiss
        )
    }
}

// region helpers
private fun doNothing() {}

/**
 * These no-op defaults let TorraTecContent be called with the view state alone.
 */
private fun ignoreItem(ignored: LabelledItem) {}

/**
 * As the default for onPrimaryAction it leaves the flag untouched, so closing the dialog changes
 * nothing.
 */
private fun ignoreClick() {}
// endregion
