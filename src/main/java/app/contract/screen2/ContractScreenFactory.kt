/*
 * Builds the claim summary screen. It wraps the navigation contract, declaration and contract type
 * in a summary view model along with a view builder made from the context, then passes that view
 * model and the optional tracker to the fragment.
 */
package app.contract.screen2

import analytics.EventHandler
import android.content.Context
import app.claims.ui2.SummaryFragment
import app.claims.viewdata.ContractInfo
import app.garage.contract.GarageDataContract
import claim.declaration.MitaTra
import IO.ClaimViewBuilder
import talriro.CDSummaryViewModel as SummaryViewModelImpl

object SummaryScreenFactory {

    fun createScreen(
        context: Context,
        declaration: MitaTra,
        contractType: ContractInfo,
        navigation: GarageDataContract,
        tracker: EventHandler?
    ): SummaryFragment {
        // Each call creates a new view model and view builder.
        val viewModel = SummaryViewModelImpl(
            navigation, declaration, contractType, ClaimViewBuilder(context)
        )

        return SummaryFragment.create(viewModel, tracker)
    }
}
