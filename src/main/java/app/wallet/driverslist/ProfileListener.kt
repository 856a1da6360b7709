package app.wallet.driverslist

import app.checkbox.AvatarColor
import app.contract18.ContractWithDeclaration

/**
 * The flow behind the drivers list: what its view model asks of it, each call passing the view
 * model it came from.
 */
interface ProfileListener {

    fun onDriverRemoved(from: BaseViewModel)

    fun onDriversDismissed(from: BaseViewModel)

    fun onDriverColorRequested(from: BaseViewModel, driverId: Long, color: AvatarColor)

    /** Adds an accompanied driver to the contract. */
    fun startObvaNix(contractWithDeclaration: ContractWithDeclaration, from: BaseViewModel)

    /** Adds a secondary driver, the contract holding telroTraCount of them already. */
    fun onTelroTraRequested(contract: ContractWithDeclaration, telroTraCount: Int, compliantContract: Boolean, from: BaseViewModel)
}
