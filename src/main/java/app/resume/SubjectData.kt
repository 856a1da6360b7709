/*
 * Resume subject that is either a claim card or a contract card. Each case overrides toString to
 * print a short label.
 */
package app.resume

import app.claim.viewdata.ClaimCardViewData
import app.contract.list2.ContractCardViewData

sealed class SubjectData {

    data class ClaimSubjectData(val claimCardViewData: ClaimCardViewData): SubjectData() {

        /**
         * Prints "Claim(...)" in place of the generated data-class name.
         */
        override fun toString(): String {
            return "Claim(claimCardViewData=$claimCardViewData)"
        }
    }

    data class ContractSubjectData(val contractViewData: ContractCardViewData): SubjectData() {

        /**
         * Prints "Contract(...)" in the same way.
         */
        override fun toString(): String {
            return "Contract(contractViewData=$contractViewData)"
        }
    }
}
