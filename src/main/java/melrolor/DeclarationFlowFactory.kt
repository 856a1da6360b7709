/*
 * Builds the description step screen. The claim storage, used as a Describable, is wrapped in
 * DescriptionStoreImpl and then DescriptionDelegate. That delegate becomes the repository of a
 * CDDescriptionViewModel, which is passed with the tracker to DescriptionFragment.create.
 */
package melrolor

import mitatra.DeclarationStep
import analytics.EventHandler
import app.claim.contract2.ClaimStepContract
import app.claim.description.DescriptionFragment
import app.contract.form.ContractFormFactory
import app.description2.DescriptionStoreImpl
import app.ui.description.DescriptionDelegate
import claim2.ClaimStorage
import claims.description.CDDescriptionViewModel
import email.info.api.Describable
import fr.melrovik.app.commons.contract.ContractType
import naturestorage.NatureStorageState

object DeclarationFlowFactory {
    fun createFlow(
        contractType: ContractType,
        storage: ClaimStorage,
        natureStorage: NatureStorageState,
        navigation: DeclarationStep?,
        tracker: EventHandler
    ): DescriptionFragment = run {
        // Throws IllegalStateException when the storage does not implement Describable, before any
        // other object is built.
        val describableStorage = (storage as? Describable) ?: error("Attempt to cast an incompatible storage")
        val descriptionStore = DescriptionStoreImpl(describableStorage)
        val descriptionDelegate = DescriptionDelegate(descriptionStore)
        // navigation is narrowed to ClaimStepContract with a safe cast, so a null or any other
        // DeclarationStep reaches the view model as null instead of failing.
        val viewModel = CDDescriptionViewModel(
            contractType = contractType,
            mapper = ContractFormFactory,
            navigation = navigation as? ClaimStepContract,
            repository = descriptionDelegate,
            natureStorage = natureStorage
        )
        DescriptionFragment.create(viewModel, tracker)
    }
}
