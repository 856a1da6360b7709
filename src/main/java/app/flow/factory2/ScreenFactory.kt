/*
 * Builds the insurance confirmation fragment by wiring its dependencies in a fixed chain. The
 * client holder feeds a compliance status data source, which feeds a repository, which feeds the
 * view model, which the fragment receives along with the tracker. Every call builds new instances,
 * and nothing is cached between calls.
 */
package app.flow.factory2

import android.content.Context
import androidx.fragment.app.Fragment
import app.insurance.confirmation.SInsuranceConfirmationFragment as InsuranceConfirmationFragment
import app.insurance.confirmation3.InsuranceConfirmationRepository
import app.listener2.SourceListener
import app.network.client.AlohomoraClientHolder
import stepgroups.StepGroupsViewState
import analytics.EventHandler
import compliance.ComplianceStatusRemoteDataSource
import insurance.confirmation.InsuranceConfirmationViewModel
import quotes.SubscriptionContract

object ScreenFactory {

    fun createScreen(
        contract: SubscriptionContract,
        melrovikApi: AlohomoraClientHolder,
        navigation: SourceListener,
        tracker: EventHandler,
        context: Context,
        stepGroupsViewState: StepGroupsViewState?
    ): Fragment {
        // let hands the data source to the repository constructor as its only argument.
        val repository = ComplianceStatusRemoteDataSource(melrovikApi)
            .let(::InsuranceConfirmationRepository)
        val viewModel = InsuranceConfirmationViewModel(
            context = context,
            contract = contract,
            navigation = navigation,
            repository = repository
        )
        // stepGroupsViewState is passed through unchanged, including when it is null.
        val screen = InsuranceConfirmationFragment.create(
            viewModel = viewModel,
            tracker = tracker,
            stepGroupsViewState = stepGroupsViewState
        )

        return screen
    }
}
