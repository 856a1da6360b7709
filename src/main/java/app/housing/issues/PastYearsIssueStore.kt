/*
 * Storage contract holding a nullable past-years issue flag.
 */
package app.housing.issues

import quote.status.Storage

interface PastYearsIssueStore : Storage {
    var hasNoIssuesDuringPastYears: Boolean?
}
