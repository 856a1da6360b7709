/*
 * Abstracts recording and checking whether the compliance help has been shown.
 */
package contract.compliance2

interface ComplianceStore {
    fun markHelpShown()

    fun isHelpShown(): Boolean
}
