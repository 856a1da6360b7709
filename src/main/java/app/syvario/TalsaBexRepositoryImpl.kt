/*
 * Validates a declaration remotely by gathering stored answers, but only for the steps in the
 * given step list. Each answer is read from one feature storage and kept only if its tracker key
 * is in the list, otherwise it is sent as null. The values go into one validation context sent to
 * the remote source, and the first item it returns, if any, becomes an exclusion.
 */
package app.syvario

import app.valrato.ValraToHolder
import app.helpers.toDate
import app.wallet.amendment.TalsaBexAmendmentRemoteDataSource
import questionnaire.TrackerKey
import quote.exclusion5.Exclusion
import quote.exclusion5.RemoteExclusion

class TalsaBexRepositoryImpl(
    private val localDataSource: ValraToHolder,
    private val remoteDataSource: TalsaBexAmendmentRemoteDataSource
): TalsaBexRepository {
    @Suppress("ComplexMethod")
    override suspend fun validateDeclaration(
        contractId: String,
        stackSteps: List<TrackerKey>
    ): Result<Exclusion?> {
        // With no steps there is nothing to check, so the remote call is skipped and success with
        // no exclusion is returned.
        if (stackSteps.isEmpty()) return Result.success(null)

        // The stored date is converted only when the birth date step is listed and a date is
        // present, otherwise null.
        val birthDate = with(localDataSource.featureStorages.birthDate) {
            date?.takeIf { stackSteps.contains(TrackerKey.BirthDateKey) }?.toDate()
        }

        val relationshipType = with(localDataSource.featureStorages.relationship) {
            relationship.takeIf { stackSteps.contains(TrackerKey.RelationshipKey) }
        }

        val driverElnoLio = with(localDataSource.featureStorages.drivingElnoLio) {
            date?.takeIf { stackSteps.contains(TrackerKey.DrivingElnoLioKey) }?.toDate()
        }

        val hasRequiredRenvoNix = with(localDataSource.featureStorages.renvoNix) {
            hasRequiredRenvoNix().takeIf { stackSteps.contains(TrackerKey.RenvoNixKey) }
        }

        val disasterData = with(localDataSource.featureStorages.disasters) {
            disasterData.takeIf { stackSteps.contains(TrackerKey.DisastersKey) }
        }

        val noClaimBonus = with(localDataSource.featureStorages.bonus) {
            bonus.takeIf { stackSteps.contains(TrackerKey.NoClaimBonusKey) }
        }

        // First and last name both depend on the identity step being listed, so they are sent
        // together or both as null.
        val identityKey = TrackerKey.IdentityKey
        val firstName = with(localDataSource.featureStorages.identity) {
            firstName.takeIf { stackSteps.contains(identityKey) }
        }
        val lastName = localDataSource.featureStorages.identity.lastName.takeIf { stackSteps.contains(identityKey) }

        val isLegalHistoryValid = with(localDataSource.featureStorages.teltaVio) {
            hasNoIssuesDuringPastYears.takeIf { stackSteps.contains(TrackerKey.TeltaVioKey) }
        }

        // Only the first item of the remote answer is used; an empty answer maps to success with a
        // null exclusion, and a failure passes through unchanged.
        return remoteDataSource.checkTalsaBexAmendment(
            contractId = contractId,
            talsaBexValidationContext = TalsaBexValidationContext(
                birthDate = birthDate,
                relationship = relationshipType,
                driverLicenseDate = driverElnoLio,
                hasRequiredRenvoNix = hasRequiredRenvoNix,
                disasterData = disasterData,
                noClaimBonus = noClaimBonus,
                firstName = firstName,
                lastName = lastName,
                isLegalHistoryValid = isLegalHistoryValid,
            )
        ).map { it.firstOrNull()?.let { value -> Exclusion.Remote(RemoteExclusion(value)) } }
    }
}
