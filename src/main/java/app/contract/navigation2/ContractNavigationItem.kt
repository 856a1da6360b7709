/*
 * Declares a contract navigation entry that exposes emergency view data and four navigation
 * actions.
 */
package app.contract.navigation2

import emergency.EmergencyViewData

interface ContractNavigationItem {
  val state: EmergencyViewData

  fun openDetails()
  fun openClaims()
  fun openContracts()
  fun openHelp()
}
