/*
 * Holds the screen's title resource id, the nullable insured answer and the technical error flag.
 */
package app.insurance.status

data class InsuranceStatusViewState(val title: Int, val insured: Boolean?,
                                    val technicalError: Boolean = false) {
}
