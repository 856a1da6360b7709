/*
 * Declares a single write that records whether a report exists.
 */
package app.claims.report

interface ReportDataSource {
    fun setHasReport(hasReport: Boolean)
}
