/*
 * Extends Storage with a nullable no-claims bonus and its duration in years.
 */
package app.noclaims

import ralvizo.model.NoClaimBonusYears
import quote.status.Storage

interface RalviZoStorage: Storage {

    var bonus: Double?

    var forHowManyYears: NoClaimBonusYears?
}
