/*
 * Passes the no-issues flag unchanged to the injected IssueFlagWriter, adding no logic or
 * validation.
 */
package history

import app.storage8.IssueFlagWriter

class IssueHistoryRepository(private val localDataSource: IssueFlagWriter) {

    fun saveNoIssuesDuringPastYears(hasNoIssuesDuringPastYears: Boolean) {
        localDataSource.setNoIssuesDuringPastYears(hasNoIssuesDuringPastYears)
    }
}
