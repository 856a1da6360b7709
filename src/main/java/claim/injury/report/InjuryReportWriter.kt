/*
 * Contract for recording, as one boolean, whether an injury report exists.
 */
package claim.injury.report

interface InjuryReportWriter {
    fun setHasReport(hasReport: Boolean)
}
