/*
 * Lays out a summary screen with a fixed title, a scrollable body and a footer confirm button, all
 * driven by a SummaryViewState. The body shows a contract card and a titled section only when the
 * state carries them. The button is disabled while the state reports loading, and a private
 * preview builds a sample state with today's date.
 */
package summary2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.dialog5.AppButtonDefaults
import app.dialog5.loadingButtonPrimary
import app.checkbox.markdownLabel
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.checkbox.titleText
import app.contract.list2.ContractCardViewData
import app.ui.contract.ContractView
import app.helpers.formatDate
import java.time.LocalDate
import app.theme.Typography as AppTypography
import app.theme.Dimens
import viewstate.SectionTitleData
import contract.termination.summary.state.SummaryViewState
import app.ui.cardselect.ContentWidgets.simpleTextButton

@Composable
fun SummaryContent(
    viewState: SummaryViewState,
    onButtonClick: () -> Unit = {}
) {
    scrollWithFooterContent(
        header = {
            titleText(text = stringResource(id = 2131953579))
        },
        footer = {
            loadingButtonPrimary(
                modifier = Modifier.padding(horizontal = Dimens.contentPadding),
                text = stringResource(id = 2131953570),
                colors = AppButtonDefaults.filledColors(),
                enabled = !viewState.isLoading,
                onClick = onButtonClick
            )
        },
        scrollableContent = {
            viewState.contractCard?.run {
                // run makes the non-null card the receiver, so this is the ContractCardViewData; a
                // null card draws nothing here.
                ContractView(contract = this)
            }

            viewState.titleData?.apply {
                // Inside apply, titleRes, formatArg and status resolve against the
                // SectionTitleData, and a null titleData drops both spacers and all labels below.
                Spacer(modifier = Modifier.height(24.dp))
                // formatArg is passed as the format argument of the titleRes string.
                markdownLabel(
                    text = stringResource(id = titleRes, formatArg),
                    style = AppTypography.bodyBold
                )

                Spacer(modifier = Modifier.height(24.dp))
                // status is an optional string resource id: when null, the spacer above still
                // shows but no text button follows it.
                status?.let {
                    simpleTextButton {
                        markdownLabel(text = stringResource(id = it), style = AppTypography.body)
                    }
                }
            }
        }
    )
}

@Preview
@Composable
private fun SummaryContentPreview() {
    val date = LocalDate.now()
    val fileOpenedTimeStamp = date.formatDate()
    // formatArg is the formatted current date, so the preview title changes from day to day.
    val subTitleData = SectionTitleData(titleRes = 2131953576, status = 2131953580, formatArg = fileOpenedTimeStamp)

    SummaryContent(
        viewState = SummaryViewState(
            isLoading = false,
            contractCard = ContractCardViewData(
                contractId = "contractId",
                icon = 2131231109,
                title = "Peugeot 206",
                subtitle = "AB-123-CD",
                description = "Contrat n°ABCD123456789-0"
            ),
            titleData = subTitleData
        )
    )
}
