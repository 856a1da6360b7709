/*
 * Which dialog the beneficiaries screen shows: none, info or error.
 */
package beneficiary.list

sealed class BeneficiaryDialog {
    object Hidden : BeneficiaryDialog()
    object Info : BeneficiaryDialog()
    object Error : BeneficiaryDialog()
}
