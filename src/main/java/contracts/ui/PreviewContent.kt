/*
 * Supplies two composable slots built from fixed sample data: one shows a title text inside a
 * column, and the other renders ContractScreen with a sample contract card that is not loading.
 */
package contracts.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.checkbox.titleText
import app.contract.list2.ContractCardViewData
import dorveren.DorveRenViewState
import fr.melrovik.app.R

object PreviewContent {
    /**
     * The lambda has a ColumnScope receiver, so it can only be invoked from within a column-based
     * layout.
     */
    val scrollableContentSlot: @Composable ColumnScope.() -> Unit = {
        titleText(
            text = stringResource(R.string.label_contract_details_title),
        )
    }

    /**
     * The sample card is created inside the lambda, so it is rebuilt on every composition.
     */
    val previewContentSlot: @Composable () -> Unit = {
        val previewData =
            ContractCardViewData(
                contractId = "id1",
                icon = R.drawable.ic_phone,
                title = "title",
                subtitle = "subtitle",
                description = "description",
            )

        ContractScreen(
            viewState =
                DorveRenViewState(
                    contract = previewData,
                    isLoading = false,
                ),
        )
    }
}
