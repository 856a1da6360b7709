/*
 * Assembles the email-information screen for one contract. The two local data sources feed a
 * ContractDataRepository. The repository, the contract id and the phone-verification navigator
 * back an EmailInformationViewModel, which goes with the tracker to
 * EmailInformationFragment.newInstance.
 */
package app.contract13

import analytics.EventHandler
import app.claims.emailinformation.EmailInformationViewModel
import VM.EmailInformationFragment
import app.data.contract.ContractDataRepository
import app.phone.verification.PhoneVerificationNavigator
import local2.ContractLocalDataSource
import local2.ServicesAvailabilityLocalDataSource

object ContractScreenFactory {

    fun create(
            contractId: String,
            servicesAvailabilityLocalDataSource: ServicesAvailabilityLocalDataSource,
            contractLocalDataSource: ContractLocalDataSource,
            navigation: PhoneVerificationNavigator,
            tracker: EventHandler
    ): EmailInformationFragment {
        // The contract source comes first in the repository's constructor, the reverse of this
        // factory's parameter order.
        val dataRepository = ContractDataRepository(contractLocalDataSource, servicesAvailabilityLocalDataSource)
        val presenter = EmailInformationViewModel(contractId, dataRepository, navigation = navigation)
        return EmailInformationFragment.newInstance(presenter, tracker)
    }
}
