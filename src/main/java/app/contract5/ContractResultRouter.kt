/*
 * Declares lifecycle hooks and a suspending awaitResult for a contract, each taking the
 * ContractListBaseViewModel that calls it.
 */
package app.contract5

import app.contract18.ContractWithDeclaration
import app.contractlist.ContractListBaseViewModel

interface ContractResultRouter {
	fun onStart(from: ContractListBaseViewModel)


	fun onStop(from: ContractListBaseViewModel)

	fun onDestroy(from: ContractListBaseViewModel)


	suspend fun awaitResult(contract: ContractWithDeclaration, from: ContractListBaseViewModel)

}
