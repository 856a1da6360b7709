/*
 * Compose previews of the contract landing screen. Each nested object renders one case, and the
 * top-level lambdas expose those renders as composable values. Four cases pass a fixed
 * LandingState to StateContent, and the layout case stacks info texts through showEmptyState.
 */
package app.contract3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import contract.landing.LandingState
import app.contract.list2.ContractCardViewData
import fr.melrovik.app.R

object ContractPreviews {
    /**
     * Each lambda only defers to its object's render, so a preview can be held as a value.
     */
    val contractLayoutPreview: @Composable () -> Unit = { ContractLayoutPreview.render() }
    val iconPreview: @Composable () -> Unit = { IconPreview.render() }
    val altIconPreview: @Composable () -> Unit = { AltIconPreview.render() }
    val namePreview: @Composable () -> Unit = { NamePreview.render() }
    val cardPreview: @Composable () -> Unit = { ContractCardPreview.render() }

    object ContractLayoutPreview {
        @Composable
        fun render() {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // One call per info string resource shows how the three texts stack under the
                // column's spacing.
                showEmptyState(R.string.contract_landing_info_1)
                showEmptyState(R.string.contract_landing_info_2)
                showEmptyState(R.string.contract_landing_info_3)
            }
        }
    }

    object IconPreview {
        @Composable
        fun render() {
            // Only viewState is passed, so StateContent's other parameters, such as onRetry, must
            // have defaults and keep them here.
            StateContent(
                viewState = LandingState.Loading,
            )
        }
    }

    object AltIconPreview {
        @Composable
        fun render() {
            StateContent(
                viewState = LandingState.Idle,
            )
        }
    }

    object NamePreview {
        @Composable
        fun render() {
            StateContent(
                viewState = LandingState.InvitationReady("John"),
            )
        }
    }

    object ContractCardPreview {
        @Composable
        fun render() {
            // The card uses fixed sample values, so this preview shows the accepted state with a
            // filled card.
            StateContent(
                viewState = LandingState.InvitationAccepted(
                    app.contract.list2.ContractCardViewData(
                        contractId = "contractId",
                        icon = R.drawable.ic_contract,
                        title = "Peugeot 206",
                        subtitle = "ER-324-ST",
                        description = "Contrat n°ALEO20005540-1",
                    )
                ),
            )
        }
    }
}
