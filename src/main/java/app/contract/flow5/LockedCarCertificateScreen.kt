/*
 * Draws the locked car certificate screen from two states. The proofs state drives the item list.
 * The locked certificate state supplies the header, footer and button texts, the button's enabled
 * flag and the error toast. Every user action goes out as a callback, and the composable holds no
 * state of its own, so the caller's view models decide what each click does.
 */
package app.contract.flow5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ShowToastEffect
import app.checkbox.markdownText
import app.checkbox.titleText
import app.theme.AppTheme
import app.dialog5.displayButtons as dialogButtons
import app.proof.checklist.ProofModel
import app.proof.checklist.ProofsViewState
import app.proof2.ItemList
import app.proof2.ProofSectionAction
import app.proof2.ProofSectionViewData
import app.theme.Dimens
import app.theme.Typography
import app.ui.cardselect.ContentWidgets.simpleTextButton

@Composable
fun LockedCarCertificateContent(
    viewState: LockedCarCertificateViewState,
    proofsViewState: ProofsViewState,
    onItemClick: (ProofModel.Proof) -> Unit,
    onClickAction: (ProofSectionAction, ProofSectionViewData) -> Unit,
    onClickCertimat: () -> Unit,
    onRefresh: () -> Unit,
    onClickGenerate: () -> Unit,
    onTechnicalErrorDisplayed: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.secondaryBackground),
        horizontalAlignment = Alignment.CenterHorizontally,

    ) {
        // weight(1f) gives the list all height left after the buttons, keeping the buttons below
        // it in the column.
        ItemList(
            modifier = Modifier
                .weight(1f),
            viewState = proofsViewState,
            onItemClick = onItemClick,
            onClickAction = onClickAction,
            onCertimatClick = onClickCertimat,
            onRefresh = onRefresh,
            headerContent = {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.padding(bottom = 14.dp),
                ) {
                    // Title section
                    titleText(text = stringResource(viewState.messageRes))
                    // Below the messageRes title, buttonTextRes is rendered as markdown with
                    // horizontal content padding. Both resources are chosen by the memo flag in
                    // the view state.
                    markdownText(
                        text = stringResource(viewState.buttonTextRes),
                        style = Typography.titleMedium,
                        modifier = Modifier.padding(
                            horizontal = Dimens.contentPadding,
                        ),
                    )

                }
            },
            footerContent = {
                simpleTextButton(
                    modifier = Modifier
                        .padding(horizontal = Dimens.contentPadding)
                        .padding(
                            top = 4.dp,
                        ),
                ) {
                    // The footer shows errorTextRes inside a text button, 4dp under the list. The
                    // primary button below is labelled with closeTextRes, runs onClickGenerate and
                    // is enabled only while generateButtonEnable is true.
                    markdownText(
                        text = stringResource(viewState.errorTextRes),
                    )
                }
            },
        )
            // Buttons section
            dialogButtons(
                primaryText = stringResource(viewState.closeTextRes),
                onPrimaryClick = onClickGenerate,
                primaryEnabled = viewState.generateButtonEnable,
                modifier = Modifier.padding(top = 16.dp, bottom = 24.dp)
            )

    }
    // Placed outside the column. The toast is visible while technicalError is true, and
    // onTechnicalErrorDisplayed is passed so the caller can reset that flag after the toast is
    // shown.
    ShowToastEffect(
        modifier = Modifier
            .padding(horizontal = 10.dp)
            .padding(top = 10.dp),
        visible = viewState.technicalError,
        onTechnicalErrorDisplayed,
    ) {}

}
