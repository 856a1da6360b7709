/*
 * Lays out the driver-license proofs screen as a full-size column: a proofs list with a title and
 * description header, followed by a primary continue button. Texts, button enablement and the
 * technical error come from SUploadDriverLicenseViewState, while the list draws from
 * ProofsViewState. Every user action is forwarded to a lambda supplied by the caller.
 */
package contract.proofs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog5.loadingButtonPrimary as PrimaryButton
import app.proof.checklist.ProofModel
import app.proof.checklist.ProofsViewState
import app.proof2.ItemList
import app.proof2.ProofSectionAction
import app.proof2.ProofSectionViewData
import app.theme.Dimens
import app.theme.Typography
import androidx.compose.material3.Text
import app.checkbox.ShowToastEffect
import app.checkbox.titleText as TitleText
import app.theme.AppTheme

/**
 * Holds no state of its own; onTechnicalErrorDisplayed is passed to the toast effect together with
 * viewState.technicalError.
 */
@Composable
internal fun ProofsContent(
    viewState: SUploadDriverLicenseViewState,
    proofsViewState: ProofsViewState,
    onItemClick: (ProofModel.Proof) -> Unit,
    onClickAction: (ProofSectionAction, ProofSectionViewData) -> Unit,
    onClickCertimat: () -> Unit,
    onRefresh: () -> Unit,
    onClickContinue: () -> Unit,
    onTechnicalErrorDisplayed: () -> Unit
) {
    // Fills the available space and paints the theme background behind both the list and the
    // button.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
    ) {
        // weight(1f) gives the list whatever height the button leaves, which keeps the button at
        // the bottom. Arguments are positional, so their order must match ItemList's parameters;
        // the last lambda is the header.
        ItemList(
            Modifier.weight(1f),
            proofsViewState,
            onItemClick,
            onClickAction,
            onClickCertimat,
            onRefresh,
            {
                // Header shown above the proofs list
                Column(modifier = Modifier.padding(bottom = 14.dp)) {
                    // The title and description both resolve resource ids through stringResource,
                    // so the view state must hold valid ids.
                    TitleText(text = stringResource(viewState.titleResId))
                    // Only the description gets Dimens.contentPadding horizontally.
                    Text(
                        modifier = Modifier.padding(horizontal = Dimens.contentPadding),
                        text = stringResource(viewState.descriptionResId),
                        style = Typography.body
                    )
                }
            }
        )
        // Enabled while viewState.buttonEnable is true.
        PrimaryButton(
            modifier = Modifier.padding(top = 16.dp, bottom = 24.dp),
            text = stringResource(viewState.primaryButtonResId),
            enabled = viewState.buttonEnable,
            onClick = onClickContinue
        )
    }
    // Sits after the Column in the composable's scope, not inside it. It stacks 10.dp horizontal
    // and 10.dp top padding and takes an empty trailing lambda.
    ShowToastEffect(
        Modifier
            .padding(horizontal = 10.dp)
            .padding(top = 10.dp),
        viewState.technicalError,
        onTechnicalErrorDisplayed
    ) {}
}
