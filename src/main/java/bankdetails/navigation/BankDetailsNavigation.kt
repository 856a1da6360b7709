package bankdetails.navigation

import bankdetails2.BankDetailsViewModelBase

/**
 * Where the bank details screen goes: its primary action (start), its secondary action (stop) and
 * back (cleared).
 */
interface BankDetailsNavigation {
    fun onStart(from: BankDetailsViewModelBase)
    fun onStop(from: BankDetailsViewModelBase)
    fun onCleared(from: BankDetailsViewModelBase)
}
