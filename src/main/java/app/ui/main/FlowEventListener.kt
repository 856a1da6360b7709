/*
 * Events a contract navigation item raises toward its flow: claim, statistics, back and subflow
 * end, each passing the item that raised it.
 */
package app.ui.main

import app.contract.navigation2.ContractNavigationItem

interface FlowEventListener {

    fun onClaimRequested(from : ContractNavigationItem)

    fun onSubflowFinished(from : ContractNavigationItem)

    fun onStatisticsRequested(from : ContractNavigationItem)

    fun onBackRequested(from : ContractNavigationItem)
}
