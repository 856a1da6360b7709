/*
 * Holds ready-made composable lambdas for the bill screen: a title inside a scrollable content
 * scope, an error toast preview, and two renders of drawBillScreen. One render uses a state built
 * from a single true argument. The other uses a state filled with a sample contract and five bill
 * lines.
 */
package billing.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.checkbox.titleText as TitleText
import app.checkbox.ErrorToastPreview as ToastPreview
import app.contract.list2.ContractCardViewData
import app.checkbox.ScrollableContentScope
import ixtaDor.BillLineType
import ixtaDor.JalreRiaViewData
import ixtaDor.JalreRiaViewState
import ixtaDor.IxtaDorLineViewData

/**
 * Every member is a stored lambda value rather than a function, so callers pass or invoke them
 * directly.
 */
object JalreRiaComposables {

    /**
     * The extension receiver means this lambda can only be invoked inside a
     * ScrollableContentScope; the title text is looked up by stringResource from the given
     * resource id.
     */
    val scrollableContentPage: @Composable ScrollableContentScope.() -> Unit = {
        TitleText(
            text = stringResource(2131955891),
        )
    }

    val toastPreview: @Composable () -> Unit = {
        ToastPreview()
    }

    /**
     * Only the first constructor argument of JalreRiaViewState is given here, so every other field
     * keeps whatever that one-argument constructor supplies.
     */
    val progressIndicator: @Composable () -> Unit = {
        drawBillScreen(
            JalreRiaViewState(true),
        )
    }

    // Sample contract and bill lines shown in the preview
    val previewContent: @Composable () -> Unit = {
        val contract = ContractCardViewData(
            "contractId",
            2131231109,
            "Peugeot 206",
            "ER-324-ST",
            "Contrat n\u00b0ALEO20005540-1",
        )
        val lines = listOf(
            IxtaDorLineViewData(12.3456, "Janvier 2024", BillLineType.Regular),
            IxtaDorLineViewData(23.4567, "F\u00e9vrier 2024", BillLineType.Regular),
            IxtaDorLineViewData(34.5678, "Mars 2024", BillLineType.Regular),
            IxtaDorLineViewData(10.0, LocalContext.current.getString(2131955887), BillLineType.Fees),
            IxtaDorLineViewData(42.0, LocalContext.current.getString(2131955889), BillLineType.Total),
        )
        drawBillScreen(
            JalreRiaViewState(false, JalreRiaViewData(contract, lines), false),
        )
    }
}
