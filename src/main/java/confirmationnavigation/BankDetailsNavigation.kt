package confirmationnavigation

import confirmation2.BankDetailsBaseViewModel

/**
 * Where the bank details confirmation goes next.
 */
interface BankDetailsNavigation {
    fun navigateToNextStep(from: BankDetailsBaseViewModel)
    fun navigateToInspection(from: BankDetailsBaseViewModel)
    fun navigateBack(from: BankDetailsBaseViewModel)
}
