/*
 * Writes the no-issues-during-past-years flag straight through to the given PastYearsIssueStore.
 */
package app.storage8

import app.housing.issues.PastYearsIssueStore

class IssueFlagWriter(private val storage: PastYearsIssueStore) {
    fun setNoIssuesDuringPastYears(hasNoIssuesDuringPastYears: Boolean) {
        storage.hasNoIssuesDuringPastYears = hasNoIssuesDuringPastYears
    }
}
