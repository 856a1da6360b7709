/*
 * Chooses the fragment for each FlowStep. CodeStep goes through FlowFactory with only the code
 * storage. ValidationStep goes through ContractFactory with the code and validation storages, the
 * contract read from the repository, and a Context. The single DealsContract passed in is used as
 * both the Reloadable and the Refreshable navigation.
 */
package app.contract.factory5

import analytics.EventHandler
import android.content.Context
import androidx.fragment.app.Fragment
import api.DealApi
import app.callbacks.Refreshable
import app.driver.flow.FlowStep
import app.flow.factory4.FlowFactory
import app.network.client.AlohomoraClientHolder
import app.contract.factory6.ContractFactory
import app.storage9.ContractStorageSource
import deals.DealsContract
import reload.Reloadable

object ContractStepFragmentFactory {

  private fun createFragment(
    contractId: String,
    repository: ContractStorageSource,
    navigation: Reloadable,
    api: DealApi,
    tracker: EventHandler,
  ): Fragment = FlowFactory.createFlow(
    contractId,
    repository.featureStorages.codeStorage,
    api,
    navigation,
    tracker,
  )

  private fun createFragmentWithContext(
    contractId: String,
    context: Context,
    repository: ContractStorageSource,
    navigation: Refreshable,
    api: DealApi,
    tracker: EventHandler,
  ): Fragment {
    val factory = ContractFactory
    // The contract is fetched from the repository here, when the fragment is created, and passed
    // in as an argument.
    return factory.create(
      contractId,
      repository.featureStorages.codeStorage,
      repository.featureStorages.validationStorage,
      repository.getContract(contractId),
      api,
      navigation,
      tracker,
      context,
    )
  }

  /**
   * Both steps get the same dealApi taken from melrovikApi's transport.
   */
  fun createStepFragment(
    contractId: String,
    step: FlowStep,
    repository: ContractStorageSource,
    navigation: DealsContract,
    tracker: EventHandler,
    context: Context,
    melrovikApi: AlohomoraClientHolder,
  ): Fragment {
    // This when is an expression with no else branch, so adding a FlowStep value stops compilation
    // until it gets a branch here.
    return when (step) {
      FlowStep.CodeStep -> createFragment(
        contractId,
        repository,
        navigation,
        melrovikApi.transport.dealApi(),
        tracker,
      )
      // Only this branch needs the Context.
      FlowStep.ValidationStep -> createFragmentWithContext(
        contractId,
        context,
        repository,
        navigation,
        melrovikApi.transport.dealApi(),
        tracker,
      )
    }
  }
}
