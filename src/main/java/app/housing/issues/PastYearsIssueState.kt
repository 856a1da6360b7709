/*
 * Mutable PastYearsIssueStore whose flag starts as null until assigned.
 */
package app.housing.issues

class PastYearsIssueState(override var hasNoIssuesDuringPastYears: Boolean? = null) : PastYearsIssueStore
