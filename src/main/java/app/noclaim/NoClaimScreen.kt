/*
 * Picks what the no-claim bonus screen shows from an AlarmType view state. While loading, or when
 * there is no state, it shows a loader; otherwise it shows scrolling content above a fixed footer
 * of buttons. The body and the footer's secondary button both branch on the same ContentState:
 * Ready shows NoClaimBonusInfo with its view data, and Information shows
 * NoClaimInformationContent. Every user action leaves through the lambda parameters, which default
 * to no-ops, so the composable holds no state of its own.
 */
package app.noclaim

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.checkbox.ScrollWithFooter
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.layoutButtonRow as DialogButtons
import app.dialog5.loadingButtonPrimary as PrimaryButton
import app.locale.compat.AlarmType
import app.locale.compat.ContentState
import app.summary2.SummaryLoader
import clickable.zones.testTag
import fr.melrovik.app.R

@Composable
fun NoClaimScreen(
    modifier: Modifier = Modifier,
    viewState: AlarmType,
    onBonusProofsClick: () -> Unit = {},
    onGetCertificateClick: () -> Unit = {},
    onIgnoredSelection: (doesWork: Boolean, revisedSection: NoClaimBonusSection) -> Unit = { _, _ -> },
    onSectionSelected: (selectedSection: NoClaimBonusSection) -> Unit = {},
) {

    // Loading and a missing state both show the loader, so the when branches below only run once a
    // state exists.
    if (viewState.isLoading || viewState.state == null) {
        // fillMaxSize is chained onto the caller's modifier, so the loader fills the whole area
        // and any caller modifiers still apply.
        SummaryLoader(modifier.fillMaxSize())
    } else {

        // The get-certificate button appears in both states. It sits in the primary slot but uses
        // secondary colours.
        ScrollWithFooter(
            modifier = modifier,
            footer = {
                DialogButtons(
                    primaryButton = {
                        PrimaryButton(
                            modifier = Modifier.testTag("no_claim_get_certificate"),
                            text = stringResource(R.string.no_claim_get_certificate),
                            colors = ButtonDefaults.secondaryColors(),
                            onClick = onGetCertificateClick
                        )
                    },
                    // the proofs button is only offered on the information page
                    secondaryButton = when (viewState.state) {
                        is ContentState.Ready -> null
                        // Ready yields null, so no secondary button is drawn. Information yields a
                        // composable lambda, which is why there are two sets of braces: the outer
                        // block is the branch and the inner one is the lambda.
                        ContentState.Information -> {
                            {
                                PrimaryButton(
                                    modifier = Modifier.testTag("no_claim_bonus_proofs"),
                                    text = stringResource(R.string.no_claim_bonus_proofs),
                                    onClick = onBonusProofsClick
                                )
                            }
                        }
                    },
                )
            },
        ) {

            // Ready hands its viewData on and routes onIgnoredSelection in as
            // onInfoExpandedChanged, so that callback receives a Boolean together with the
            // section.
            when (viewState.state) {
                is ContentState.Ready -> NoClaimBonusInfo(
                    viewData = viewState.state.viewData,
                    onInfoExpandedChanged = onIgnoredSelection,
                    onInfoDetailClick = onSectionSelected,
                )
                ContentState.Information -> NoClaimInformationContent()
            }
        }
    }
}
