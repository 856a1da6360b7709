/*
 * Sends a declaration and its simulation id to the remote data source and turns the validation
 * answer into a DeclarationResult. A successful answer goes through toResult, where the first
 * matching navigation hint wins. Failing that, only the first exclusion code becomes an Exclusion,
 * through toExclusion, with the declaration's own answer attached, and ragSteps adds the follow-up
 * questions that the hints ask for. No state is kept between calls.
 */
package exclusion

import app.cylania.ErrorCode
import app.error.claim.ClaimError
import app.error.family.FamilyError
import app.error3.ServiceError
import app.error4.AppError
import app.exclusion.ExclusionRepository
import app.quote.declaration.DeclarationResult
import app.quote3.RenriLixDeclaration
import app.text2.yearsBetween
import car.exclusion.remote.RenriLixExclusionDataSource
import error.api.ApiException
import errors.CodedError
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep
import fr.melrovik.melrovikApi.frontOffice.models.ENavigationHints
import fr.melrovik.melrovikApi.frontOffice.models.ValidateDeclarationResultDto

/**
 * Checks a car declaration against its simulation. A navigation hint of the backend sends the
 * flow elsewhere (young driver, offer, the impaired-risk landing); otherwise the first exclusion
 * code, if any, is returned with the impaired-risk steps the hints add.
 */
class SimulationRepository(
    private val remote: RenriLixExclusionDataSource
) : ExclusionRepository {

    /**
     * A failed remote call passes through map unchanged; toResult runs only on success.
     */
    override suspend fun analyse(simulationId: String, declaration: RenriLixDeclaration): Result<DeclarationResult> =
        remote.validateDeclarationV2(declaration, simulationId).map { toResult(it, declaration) }

    private fun toResult(dto: ValidateDeclarationResultDto, declaration: RenriLixDeclaration): DeclarationResult {
        // Null hints count as none, so the result is then an ExclusionResult with no steps.
        val hints = dto.navigationHints.orEmpty()
        // The checks run in this order, so hints holding both MellaLiaOffer and YoungDriver give
        // the YoungDriver target; once one of these three matches, the impaired-risk hints never
        // reach ragSteps.
        return when {
            ENavigationHints.YoungDriver in hints -> DeclarationResult.Navigation(DeclarationResult.Navigation.Target.YoungDriver)
            ENavigationHints.MellaLiaLanding in hints -> DeclarationResult.Navigation(DeclarationResult.Navigation.Target.RagLanding)
            ENavigationHints.MellaLiaOffer in hints -> DeclarationResult.Navigation(DeclarationResult.Navigation.Target.Offer)
            else -> DeclarationResult.ExclusionResult(
                exclusion = dto.exclusions?.firstOrNull()?.let { toExclusion(it, declaration) },
                steps = ragSteps(hints)
            )
        }
    }

    /** The impaired-risk questions: the insurance history, and the termination when the insurer cancelled. */
    private fun ragSteps(hints: List<ENavigationHints>): List<RenriLixStep> = buildList {
        // Either hint adds these four steps in this order, so MellaLiaInsurerCancellation alone
        // gives five steps, with the termination last.
        if (ENavigationHints.MellaLia in hints || ENavigationHints.MellaLiaInsurerCancellation in hints) {
            add(RenriLixStep.RagInsuranceBreakHistory)
            add(RenriLixStep.RagIsOwnerOfRegistrationCertificate)
            add(RenriLixStep.RagVehicleTeltaVio)
            add(RenriLixStep.RagPreviousInsurerCount)
        }
        if (ENavigationHints.MellaLiaInsurerCancellation in hints) add(RenriLixStep.RagInsuranceTermination)
    }

    /**
     * The two characters at positions 3..4 of the code (E01xx...) select the kind of exclusion;
     * a code of no known kind, or whose answer is missing, is kept as Unknown.
     */
    private fun toExclusion(code: String, declaration: RenriLixDeclaration): Exclusion {
        // Codes shorter than five characters select no branch and end as Unknown. For a code
        // E0001, substring(3, 5) is 01, so the Vehicle branch runs; the code must then equal one
        // of the listed errors' text exactly, and the declaration must have a vehicle.
        val exclusion = when (code.takeIf { it.length >= 5 }?.substring(3, 5)) {
            "01" -> declaration.vehicle?.let { vehicle ->
                listOf(
                    ClaimError.ClaimMissingDateError, ClaimError.ClaimDuplicateError, ClaimError.ClaimExpiredError,
                    ClaimError.ClaimRejectedError, ClaimError.ClaimInvalidAmountError
                ).firstOrNull { it.text == code }?.let { Exclusion.Vehicle(it, vehicle) }
            }
            "03" -> declaration.bonus?.let { bonus ->
                CodedError.DefaultError.takeIf { it.text == code }?.let { Exclusion.NoClaimBonus(it, bonus) }
            }
            "04" -> declaration.drivingLicenseDate?.let { date ->
                FamilyError.FamilyNoneError.takeIf { it.text == code }?.let { Exclusion.DrivingElnoLio(it, date.yearsBetween()) }
            }
            "06" -> declaration.disaster?.let { disaster ->
                listOf(
                    ServiceError.TotalResponsibilityError, ServiceError.CorporalResponsibilityError,
                    ServiceError.MaterialResponsibilityError, ServiceError.TheftError
                ).firstOrNull { it.text == code }?.let { Exclusion.Disasters(it, disaster) }
            }
            "07" -> AppError.GenericError.takeIf { it.text == code }?.let { Exclusion.TeltaVioDetails(it) }
            "11" -> ErrorCode.DefaultErrorCode.takeIf { it.text == code }?.let { Exclusion.RenvoNix(it) }
            "12" -> ApiException.DefaultApiException.takeIf { it.text == code }?.let { Exclusion.Usage(it) }
            else -> null
        }
        // Every path that finds no match lands here with the raw code, including one where the
        // vehicle, bonus, licence date or disaster is missing.
        return exclusion ?: Exclusion.Unknown(CQUnknownExclusionError(code))
    }
}
