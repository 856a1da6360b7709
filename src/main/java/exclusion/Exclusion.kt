/*
 * Sealed set of quote exclusion kinds, each pairing a TextSource error with the data that kind
 * needs.
 */
package exclusion

import app.disaster5.CQDisasterData as DisasterData
import app.disaster8.TextSource
import app.error.claim.ClaimError
import app.error.family.FamilyError
import app.error3.ServiceError
import app.error4.AppError
import app.exclusion4.ExclusionHolder
import app.cylania.ErrorCode
import app.quote.car.VehicleDetails
import error.api.ApiException
import errors.CodedError

/**
 * Every subclass overrides exclusion with a narrower type and passes it to this constructor, so
 * each of those error types must implement TextSource.
 */
sealed class Exclusion(override val exclusion: TextSource) : ExclusionHolder {

    data class Usage(
        override val exclusion: ApiException
    ) : Exclusion(exclusion)

    data class DrivingElnoLio(
        override val exclusion: FamilyError,
        val value: Int
    ) : Exclusion(exclusion)
    data class TeltaVioDetails(
        override val exclusion: AppError
    ) : Exclusion(exclusion)
    data class Vehicle(
        override val exclusion: ClaimError,
        val value: VehicleDetails
    ) : Exclusion(exclusion)
    data class Disasters(
        override val exclusion: ServiceError,
        val value: DisasterData
    ) : Exclusion(exclusion)
    /**
     * The bonus is carried as a Double beside its CodedError.
     */
    data class NoClaimBonus(
        override val exclusion: CodedError,
        val value: Double
    ) : Exclusion(exclusion)

    /**
     * This is the fallback kind, and its text is the raw code held by CQUnknownExclusionError.
     */
    data class Unknown(
        override val exclusion: CQUnknownExclusionError
    ) : Exclusion(exclusion)

    data class RenvoNix(override val exclusion: ErrorCode) : Exclusion(exclusion)
}
