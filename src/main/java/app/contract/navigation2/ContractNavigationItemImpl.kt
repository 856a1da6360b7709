/*
 * Forwards each navigation action to a nullable flow event listener and passes itself as the
 * source. The state is built once at construction from hasActiveContracts.
 */
package app.contract.navigation2

import app.ui.main.FlowEventListener
import emergency.EmergencyViewData
import emergency.EmergencyViewDataProvider

class ContractNavigationItemImpl(private val navigation: FlowEventListener?, private val hasActiveContracts: Boolean): ContractNavigationItem {

  override val state: EmergencyViewData = EmergencyViewDataProvider.createItems(hasActiveContracts)

  /**
   * With a null listener, every action does nothing and returns Unit.
   */
  override fun openDetails() = navigation?.onBackRequested(this) ?: Unit

  override fun openClaims() = navigation?.onStatisticsRequested(this) ?: Unit

  override fun openContracts() = navigation?.onSubflowFinished(this) ?: Unit

  override fun openHelp() = navigation?.onClaimRequested(this) ?: Unit
}
