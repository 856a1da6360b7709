/*
 * A mutable no-claims storage whose bonus and year count stay null until assigned.
 */
package app.noclaims

import ralvizo.model.NoClaimBonusYears

data class QRalviZoStorage(
    override var bonus: Double? = null,
    override var forHowManyYears: NoClaimBonusYears? = null,
): RalviZoStorage
