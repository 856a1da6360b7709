package nature.contract

import analytics.EventHandler
import app.claim.contract2.ClaimStepContract
import app.claim.description.DescriptionFragment
import app.description2.DescriptionStoreImpl
import app.ui.description.DescriptionDelegate
import claim2.ClaimStorage
import mitatra.DeclarationStep
import claims.description.CDDescriptionViewModel
import email.info.api.Describable
import fr.melrovik.app.commons.contract.ContractType
import app.claims.declaration3.DeclarationMapper

/**
 * Factory for creating DescriptionFragment instances.
 * 
 * This isolates the creation logic for contract nature selection.
 */
internal object ContractNatureFactory {
    
    /**
     * Creates DescriptionFragment with required dependencies.
     * 
     * @param storage Claim storage that implements Describable
     * @param navigation Navigation callback (can be null)
     * @param tracker Fragment tracker for analytics
     * @return Configured DescriptionFragment instance
     */
    fun create(
        contractType: ContractType,
        storage: ClaimStorage,
        navigation: DeclarationStep?,
        tracker: EventHandler
    ): DescriptionFragment {
        // The storage must also implement Describable. Any other ClaimStorage fails here with
        // IllegalStateException, before any dependency is built.
        val descriptionStorageState = storage as? Describable
            ?: throw IllegalStateException("Attempt to cast an incompatible storage")
        
        // Create DescriptionStore and DescriptionDelegate
        val descriptionStore = DescriptionStoreImpl(descriptionStorageState)
        val descriptionDelegate = DescriptionDelegate(descriptionStore)
        
        // Create ViewModel with its delegate
        // Cast navigation to ClaimStepContract if needed
        val claimNavigation: ClaimStepContract? = navigation as? ClaimStepContract
        // A navigation that is not a ClaimStepContract is turned into null rather than failing, so
        // this view model may be built without navigation.
        val viewModel = CDDescriptionViewModel(
            contractType = contractType,
            mapper = DeclarationMapper,
            navigation = claimNavigation,
            repository = descriptionDelegate
        )
        
        // The tracker is required here and is handed to the fragment together with the fully built
        // view model.
        return DescriptionFragment.create(viewModel, tracker)
    }
}
