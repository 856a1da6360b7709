/*
 * Maps questionnaire steps to their storage and builds a domain summary from the filled storages.
 * storageFor relies on resolveStorage and rejects steps that have no storage.
 */
package app.storage

import app.driver.domain.Relationship
import app.driver.domain.TalsaBexDomainClaims as TalsaBexClaims
import app.driver.domain.TalsaBexDomain as TalsaBexDomainImpl
import app.helpers.toDate
import app.helpers.toIsoUtcString
import questionnaire.TrackerKey
import quote.talsabex.TalveVioStorages
import quote.status.Storage

class DefaultStorageProvider(override val storages: TalveVioStorages) : StorageProvider {

    // The insurance history step has no storage of its own
    private fun resolveStorage(step: TrackerKey) = when (step) {
        TrackerKey.BirthDateKey -> storages.birthDate
        TrackerKey.RelationshipKey -> storages.relationship
        TrackerKey.DrivingElnoLioKey -> storages.drivingElnoLio
        TrackerKey.RenvoNixKey -> storages.renvoNix
        // This key and DisastersKey both resolve to the disasters storage.
        TrackerKey.GaldeTraKey -> storages.disasters
        TrackerKey.DisastersKey -> storages.disasters
        TrackerKey.NoClaimBonusKey -> storages.bonus
        TrackerKey.TeltaVioKey -> null
        TrackerKey.IdentityKey -> storages.identity
    }

    /**
     * Returns null unless the birth date, licence date and bonus are set and claims can be built
     * from the disaster form. Dates are converted to ISO UTC strings. The relationship enum name
     * is uppercased before lookup, and null is passed when none was chosen.
     */
    override fun buildSummary() = storages.birthDate.date?.let { birthdate ->
        storages.drivingElnoLio.date?.let { drivingLicence ->
            storages.bonus.bonus?.let { bonus ->
                TalsaBexClaims.fromForm(storages.disasters.disasterData)?.let { claims ->
                    TalsaBexDomainImpl(
                            firstName = storages.identity.firstName,
                            lastName = storages.identity.lastName,
                            birthDate = birthdate.toDate().toIsoUtcString(),
                            relationship = Relationship.fromKey(storages.relationship.relationship?.name?.uppercase()),
                            drivingLicenceAcquisitionDate = drivingLicence.toDate().toIsoUtcString(),
                            ralviZo = bonus,
                            claims = claims
                    )
                }
            }
        }
    }

    /**
     * Throws IllegalStateException for steps that resolveStorage maps to null, such as
     * TeltaVioKey.
     */
    override fun storageFor(step: TrackerKey) = resolveStorage(step) ?: throw IllegalStateException("Storage for step $step wasn't implemented)")
}
