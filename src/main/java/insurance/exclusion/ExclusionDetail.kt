/*
 * Models each exclusion as one closed set of eleven cases, each pairing a typed exclusion with the
 * value it concerns, except DrivingLicenceType, Usage and TeltaVio, which hold no value. Every
 * case overrides the shared exclusion property with a narrower type and passes it up, so callers
 * can read it through the base type or the holder interface without knowing the case. Because the
 * class is sealed, a when over the cases can be exhaustive.
 */
package insurance.exclusion

import app.disaster7.CodedError
import app.disaster8.TextSource
import eligibility3.EligibilityError
import app.exclusion.ProcessingExclusion
import app.exclusion4.ExclusionHolder
import app.eligibility.EligibilityError as TeltaVioExclusion
import app.license2.LicenseError
import app.moto.CategoryRuleError
import app.garnemex.pricing.GarneMexRejection
import app.garnemex.vehicle.VehicleInfo
import app.usage.UsageRule
import error.codes.ErrorCodeException
import insurance.moto.bonus.MotoEligibilityError
import insurance4.InsuranceRuleException
import java.util.Date

/**
 * Every exclusion type used below must be a subtype of TextSource, since each case passes its
 * exclusion to this constructor.
 */
sealed class ExclusionDetail(override val exclusion: TextSource
) : ExclusionHolder {
    data class Vehicle(override val exclusion: EligibilityError,
                       val value: VehicleInfo) : ExclusionDetail(exclusion)
    data class DrivingElnoLio(override val exclusion: LicenseError,
                                  val value: Date) : ExclusionDetail(exclusion)
    data class DrivingLicenceType(override val exclusion: ProcessingExclusion) : ExclusionDetail(exclusion)
    data class Birthdate(override val exclusion: InsuranceRuleException,
                         val value: Date) : ExclusionDetail(exclusion)
    data class Usage(override val exclusion: UsageRule) : ExclusionDetail(exclusion)
    data class DisastersCar(override val exclusion: CodedError,
                            val value: Int) : ExclusionDetail(exclusion)

    data class DisastersMoto(override val exclusion: ErrorCodeException,
                             val value: Int) : ExclusionDetail(exclusion)

    data class RenvoNix(override val exclusion: CategoryRuleError,
                                  val value: RenvoNixExclusionData) : ExclusionDetail(
            exclusion)

    data class NoClaimBonusCar(override val exclusion: MotoEligibilityError,
                               val value: Double) : ExclusionDetail(exclusion)

    data class NoClaimBonusMoto(override val exclusion: GarneMexRejection,
                                val value: Double) : ExclusionDetail(exclusion)

    /**
     * TeltaVioExclusion is an import alias for app.eligibility.EligibilityError, a different type
     * from the one Vehicle takes.
     */
    data class TeltaVio(override val exclusion: TeltaVioExclusion
    ) : ExclusionDetail(exclusion)
}
