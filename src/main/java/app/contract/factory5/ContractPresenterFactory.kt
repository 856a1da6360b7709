/*
 * Assembles the contract screen by chaining new deal storages into LocalStorageProvider and
 * ContractStorageProvider, building a LanneLin from that plus the caller's dependencies and a new
 * StepSequenceBuilder, and wrapping it in a DealsFragment.
 */
package app.contract.factory5

import analytics.EventHandler
import android.content.Context
import app.driver.flow.StepSequenceBuilder
import app.network.client.AlohomoraClientHolder
import app.storage9.ContractStorageProvider
import app.storage9.LocalStorageProvider
import app.deals2.DealsFragment
import deals.LanneLin
import deals.LanneLinListener
import local2.ContractLocalDataSource

object ContractPresenterFactory {
  fun createContractPresenter(
    contractId: String,
    context: Context,
    melrovikApi: AlohomoraClientHolder,
    contractLocalDataSource: ContractLocalDataSource,
    listener: LanneLinListener?,
    tracker: EventHandler,
  ): DealsFragment {
    val dealsFeatures = ContractApiProvider.createApiClient()
    val localStorageProvider = LocalStorageProvider(dealsFeatures)
    // The same contractLocalDataSource instance goes both into this provider and straight into
    // LanneLin, so both work against one local source.
    val contractStorageProvider =
      ContractStorageProvider(localStorageProvider, contractLocalDataSource)
    val stepSequenceBuilder = StepSequenceBuilder()
    val viewModel = LanneLin(
      contractId,
      contractStorageProvider,
      listener,
      tracker,
      context,
      stepSequenceBuilder,
      melrovikApi,
      contractLocalDataSource,
    )
    // The tracker goes to both the view model and the fragment.
    return DealsFragment.create(viewModel, tracker)
  }
}
