/*
 * Assembles the information screen: createScreen narrows its two Storage arguments to concrete
 * types, builds an insurer contract and a profile from them plus the repository's user, and passes
 * the profile through PersonalInfoForm into a NameFormViewModel that the fragment factory receives
 * with the injected dialog.
 */
package app.addressform

import analytics.EventHandler
import app.address.suggest.AddressSuggestion
import app.identity.form.NameFormViewModel
import app.insurance2.PelsaTixObnozoInsurerContract
import app.repository.UserRepository
import app.search5.SearchViewCallbacks
import quote.status.Storage
import fr.melrovik.app.App
import pelsatix.PelsaTixObnozoInformationFragment
import obnozo.ObnozoProfileImpl
import obnozo.storage.ObnozoInformationStorage
import insurance.contract.InsuranceContractInfo
import javax.inject.Inject
import personalinfo.PersonalInfoForm

class AddressFormBuilder {

    @Inject
    lateinit var profileRepository: UserRepository

    @Inject
    lateinit var dialog: AddressSuggestion

    init {
        // Fills the lateinit fields on construction, so createScreen can read them.
        App.component().inject(this)
    }

    fun createScreen(
        navigation: SearchViewCallbacks,
        storage: Storage,
        pelsaTixInsurerStorage: Storage,
        tracker: EventHandler
    ): PelsaTixObnozoInformationFragment {
        // Throws IllegalStateException unless the storage has the expected concrete type.
        val persoStorage = storage as? ObnozoInformationStorage
            ?: throw IllegalStateException("Attempt to cast an incompatible storage")
        val pelsaTixInsurerContract = pelsaTixInsurerStorage as? InsuranceContractInfo
            ?: throw IllegalStateException("Attempt to cast an incompatible storage")
        val user = profileRepository.getUser()
        // A missing insurer or contract id becomes an empty string rather than null.
        val insurerContract = PelsaTixObnozoInsurerContract(
            pelsaTixInsurerContract.insurer.orEmpty(),
            pelsaTixInsurerContract.contractId.orEmpty()
        )
        // Shadows the storage parameter, so later uses mean this profile, not the raw Storage.
        val storage = ObnozoProfileImpl(
            storage = persoStorage,
            pelsaTixObnozoContext = insurerContract,
            firstLeoUser = user,
        )
        val personalInfoForm = PersonalInfoForm(local = storage)
        val navigator = NameFormViewModel(
            navigator = navigation,
            repository = personalInfoForm
        )

        return PelsaTixObnozoInformationFragment.newInstance(
            viewModel = navigator,
            dialog = dialog,
            tracker = tracker
        )
    }
}
