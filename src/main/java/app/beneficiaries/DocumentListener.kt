package app.beneficiaries

import app.checkbox.AvatarColor
import beneficiaries.BeneficiariesListContract

/**
 * Navigation of the beneficiaries list: the flow that shows the list answers each of its requests.
 */
interface DocumentListener {
    /** A child was tapped: its detail opens, drawn in its avatar colour. */
    fun onCarColorSelected(beneficiaryId: Long, avatarColor: AvatarColor, from: BeneficiariesListContract)

    /** Adding a child was asked for. */
    fun onDocumentRequested(from: BeneficiariesListContract)

    /** The information dialog's confirmation: back to the contract's information. */
    fun onPaymentRequested(from: BeneficiariesListContract)

    fun onBackPressed(from: BeneficiariesListContract)

    /** The help article on settling an unpaid contract. */
    fun openFaq(from: BeneficiariesListContract)

    /** The retry of the error dialog: the contracts are fetched again and the list is left. */
    fun requestNext()
}
