/*
 * Two section values that the no-claim screen's selection callbacks report.
 */
package app.noclaim

enum class NoClaimBonusSection {
    NoClaimBonusInformation,
    NoClaimBonusComputation,
}
