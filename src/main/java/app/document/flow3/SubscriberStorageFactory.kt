/*
 * Builds a beneficiary store seeded with the current user as its single Subscriber entry, turning
 * missing names into empty strings; with no user, the store starts empty.
 */
package app.document.flow3

import app.repository.UserRepository
import beneficiaries2.Beneficiary
import beneficiaries2.BeneficiaryType
import beneficiaries2.BeneficiariesStore

object SubscriberStorageFactory {
    fun createSubscriberStorage(profileRepository: UserRepository): BeneficiariesStore {
        val profile = profileRepository.getUser()

        val subscriberList = profile?.let {
            listOf(Beneficiary(
                firstName = profile.firstname ?: "",
                lastName = profile.lastname ?: "",
                type = BeneficiaryType.Subscriber
            ))
        }
        return BeneficiariesStore(subscriberList ?: emptyList())
    }
}
