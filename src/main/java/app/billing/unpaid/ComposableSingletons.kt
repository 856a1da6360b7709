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
     * Passes only state, so the click callbacks fall back to the defaults ixtaDorScreen
     * declares. The sample data uses amount 12.0 with showInfoBubble and showSecondary both true.
     */
    val previewContractCardLambda = @Composable {
        ixtaDorScreen(
            state = RegularizationSuccessViewState(
                titleRes = R.string.regularization_unpaid_bill_title,
                descriptionRes = R.string.regularization_success_description,
                data = RegularizationSuccessViewData(
                    amount = 12.0,
                    contract = ContractCardViewData(
                        id = "contractId",
                        image = R.drawable.contract,
                        title = "Peugeot 206",
                        plate = "ER-324-ST",
                        contractNumber = "Contrat n°ALEO20005540-1",
                    ),
                    showInfoBubble = true,
                    showSecondary = true,
                ),
            )
        )
    }
}
