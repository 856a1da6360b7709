package app.billing.unpaid

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.R
import app.contract.list2.ContractCardViewData
import regularization.RegularizationSuccessViewData
import regularization.RegularizationSuccessViewState

/**
 * Holds the composable lambdas of the regularization success screen
 */
internal object ComposableSingletons {

    /**
     * Stored once in this object, so the same lambda instance is reused instead of being
     * recreated.
     */
    val previewTextLambda = @Composable {
        Text(stringResource(R.string.dashboard_home_card_partner_title))
    }

    /**
     * contentDescription is null, so accessibility services treat this icon as decorative.
     */
    val previewIconLambda = @Composable {
        Icon(
            painterResource(id = R.drawable.ic_agency_phone),
            contentDescription = null,
        )
    }

    /**
     * Passes only the view state, so the click callbacks fall back to the defaults IxtaDorScreen
     * declares. The sample data uses amount 12.0 with showInfoPanel and showIbanUpdate both true.
     */
    val previewContractCardLambda = @Composable {
        IxtaDorScreen(
            viewState = RegularizationSuccessViewState(
                title = R.string.regularization_unpaid_bill_title,
                description = R.string.regularization_success_description,
                viewData = RegularizationSuccessViewData(
                    amount = 12.0,
                    contractCardViewData = ContractCardViewData(
                        contractId = "contractId",
                        icon = R.drawable.contract,
                        title = "Peugeot 206",
                        subtitle = "ER-324-ST",
                        description = "Contrat n°ALEO20005540-1",
                    ),
                    showInfoPanel = true,
                    showIbanUpdate = true,
                ),
            )
        )
    }
}
