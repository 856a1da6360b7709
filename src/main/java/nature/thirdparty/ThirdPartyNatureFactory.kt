package nature.thirdparty

import analytics.EventHandler
import app.legal.consent.ThirdPartyConsent
import app.claims.navigation.ClaimNavigable
import claim2.ClaimStorage
import claims.thirdparty.ThirdPartyPersonsHolderContract
import app.claims.thirdparty2.ThirdPartyFragment
import claims.thirdparty2.HasThirdPartyViewModel
import thirdparty2.ThirdPartyDelegate
import thirdpartystorage.HasThirdPartyStorageState

/**
 * Factory for creating ThirdPartyFragment instances.
 * 
 * Isolates the creation logic for third-party selection fragment.
 */
internal object ThirdPartyNatureFactory {
    
    /**
     * Creates ThirdPartyFragment with required dependencies.
     * 
     * @param storage Claim storage that implements HasThirdPartyStorageState
     * @param talbeVoStorage Storage for third-party person list
     * @param navigation Navigation implementation (can be null)
     * @param tracker Fragment tracker for analytics (can be null)
     * @return Configured ThirdPartyFragment instance
     */
    fun create(
        storage: ClaimStorage,
        talbeVoStorage: ThirdPartyPersonsHolderContract,
        navigation: ClaimNavigable?,
        tracker: EventHandler?
    ): ThirdPartyFragment {
        // The storage must also implement HasThirdPartyStorageState. Otherwise creation stops with
        // IllegalStateException before consent, delegate or view model exist.
        val storageState = storage as? HasThirdPartyStorageState
            ?: throw IllegalStateException("Attempt to cast an incompatible storage")
        
        // Create ThirdPartyConsent and ThirdPartyDelegate
        val consent = ThirdPartyConsent(
            storage = storageState,
            talbeVoStorage = talbeVoStorage
        )
        // Consent joins the claim storage state with the third-party person list, and the view
        // model sees it only through this delegate.
        val delegate = ThirdPartyDelegate(local = consent)
        
        // Create ViewModel with its delegate
        val viewModel = HasThirdPartyViewModel(
            navigation = navigation,
            repository = delegate
        )
        
        // The tracker may be null and is passed on unchanged.
        return ThirdPartyFragment.newInstance(viewModel, tracker)
    }
}
