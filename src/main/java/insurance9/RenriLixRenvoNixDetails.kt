/*
 * Carries one yes/no answer about nine months of continuous insurance.
 */
package insurance9

data class RenriLixRenvoNixDetails(val isInsuredNineMonthsContinuously: Boolean)
