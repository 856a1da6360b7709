package navigation

import app.beneficiary.edition.BeneficiaryEditionActions

/**
 * Where the beneficiary editor goes once it is left, after a save or on back.
 */
interface BeneficiaryNavigation {

    fun onPrevious(from: BeneficiaryEditionActions)
}
