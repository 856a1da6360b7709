/*
 * Defines a closed set of exclusion variants, each pairing a rule-specific error that also serves
 * as exclusion text with the offending value where there is one. Every variant hands its error to
 * the base constructor, so callers can read any Exclusion through ExclusionHolder.exclusion
 * without knowing its subtype.
 */
package quote.exclusion5

import app.bonus.rules.BonusRuleException
import app.disaster.rules.DisasterCode
import app.disaster3.SdqDisasterData
import app.eligibility.age.EligibilityError
import app.exclusion4.ExclusionHolder
import app.disaster8.TextSource
import driver.licence.rules.LicenceError as LicenceRuleError
import errorcode.ErrorCode
import insurance.welvemex.WelveMexError
import java.util.Date
import quote.exclusion4.ExclusionError
import sdq.relationship.RelationshipType

sealed class Exclusion(override val exclusion: TextSource) : ExclusionHolder {
    data class BirthdateExclusion(override val exclusion: EligibilityError, val value: Date) : Exclusion(exclusion)

    data class DisastersExclusion(override val exclusion: DisasterCode, val value: SdqDisasterData) : Exclusion(exclusion)

    data class DrivingElnoLioExclusion(override val exclusion: LicenceRuleError, val value: Int) : Exclusion(exclusion)

    data class TeltaVioExclusion(override val exclusion: ExclusionError) : Exclusion(exclusion)

    data class RenvoNixExclusion(override val exclusion: ErrorCode) : Exclusion(exclusion)

    data class NoClaimBonusExclusion(override val exclusion: BonusRuleException, val value: Double) : Exclusion(exclusion)

    /**
     * DriverExclusionFactory builds this with the requested count as value and a fixed max of 1.
     */
    data class NumberExclusion(override val exclusion: ExclusionException, val value: Int, val max: Int) : Exclusion(exclusion)

    data class RelationshipExclusion(override val exclusion: WelveMexError, val relationship: RelationshipType) : Exclusion(exclusion)

    /**
     * Carries a code string wrapped in RemoteExclusion instead of a local error type.
     */
    data class Remote(override val exclusion: RemoteExclusion) : Exclusion(exclusion)
}
