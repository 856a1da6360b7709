/*
 * Holds ready-made composable lambdas for a contract form: a title label, a "next" text usable
 * only inside a BoxScope, and a full ContractForm.
 */
package app.contract14

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.insurer.InsurerInformationState
import fr.melrovik.app.R

object FieldComposables {
    val labelLambda: @Composable () -> Unit = {
        Text(text = stringResource(R.string.contract_home_title))
    }

    /**
     * The BoxScope receiver means this can only be invoked within that scope.
     */
    val textFieldLambda: @Composable BoxScope.() -> Unit = {
        Text(text = stringResource(R.string.common_next))
    }

    /**
     * The form gets a fixed state with next enabled, sample insurer name and contract number, and
     * every callback ignores its arguments, so interacting with it changes nothing.
     */
    val formLambda: @Composable () -> Unit = {
        ContractForm(
            viewState = InsurerInformationState(
                nextEnabled = true,
                insurerName = "Insurer",
                contractNumber = "123456789",
            ),
            onContractNumberChange = {},
            onClickNo = {},
            onClickNext = {},
            onClickInsurer = { _,_,_,_ ->},
            onClickHelp = {})
    }
}
