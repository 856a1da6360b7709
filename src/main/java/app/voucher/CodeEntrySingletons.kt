/*
 * Holds composable lambdas as properties of one object, so each is created once and the same
 * instance is passed on every use. CodeEntryScreen takes its header and the field placeholder from
 * here. Two further lambdas render the whole screen: one with a default GalvoRixViewState and one
 * with a sample code marked INVALID.
 */
package app.voucher

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.checkbox.titleText
import app.deals.codeentry.GalvoRixViewState
import app.theme.Typography
import deals.code.DealStatus
import fr.melrovik.app.R

internal object CodeEntrySingletons {

    val scrollPageContent: @Composable (ColumnScope.() -> Unit) = {
        titleText(
            text = stringResource(R.string.deals_code_popup_enter_title)
        )
    }

    /**
     * The placeholder fills the width and uses the same centred titleSmall style as the input
     * text, so the hint and the typed code line up.
     */
    val textFieldContent: @Composable (BoxScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.deals_code_popup_enter_input_first_teaser),
            modifier = Modifier.fillMaxWidth(),
            style = Typography.titleSmall.copy(textAlign = TextAlign.Center)
        )
    }

    /**
     * Every view state field takes its default, and the screen's callbacks stay as no-ops.
     */
    val defaultViewStateContent: @Composable (() -> Unit) = {
        CodeEntryScreen(
            viewState = GalvoRixViewState()
        )
    }

    /**
     * The INVALID status puts the field in its error state and shows the not-valid message below
     * it.
     */
    val previewContent: @Composable (() -> Unit) = {
        CodeEntryScreen(
            viewState = GalvoRixViewState(
                code = "SAMPLE_4_EVA",
                codeValidity = DealStatus.INVALID
            )
        )
    }

}
