/*
 * Draws a confirmation panel: a top bar with a close control, then a centred message built from
 * the address form, and an OK button. Both the close control and OK call the same onClose
 * callback.
 */
package app.parking.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel
import app.dialog5.CloseableTitleBar
import app.dialog5.loadingButtonPrimary
import app.parking.AddressFormViewData
import app.theme.Typography
import appbar.TopBarStyle
import appbar.topBar
import fr.melrovik.app.R

/**
 * Stateless. Everything shown comes from viewState, and the only action is onClose.
 */
@Composable
fun showPanel(viewState: AddressFormViewData, onClose: () -> Unit) {
    Column(
        modifier = Modifier
    ) {
        // Top bar with a close button
        topBar(
            navigationIcon = {
                CloseableTitleBar(
                    onClickClose = onClose,
                    closeableTitle = stringResource(R.string.asset_coordinates_confirmation_close)
                )
            },
            style = TopBarStyle.standard()
        )
        // Fixed vertical gap of 30dp between the top bar and the message block.
        Spacer(modifier = Modifier.height(30.dp))
        Column(
            modifier = Modifier.padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null address or additional line is turned into an empty string before it is put
            // into the formatted resource, so a missing value leaves a blank in the text rather
            // than the word null.
            markdownLabel(
                text = stringResource(R.string.asset_coordinates_confirmation, viewState.address.orEmpty(), viewState.additional.orEmpty()),
                style = Typography.titleMedium
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The OK button only closes the panel. No loading state is passed to it.
            loadingButtonPrimary(text = stringResource(R.string.global_ok), onClick = onClose)
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
