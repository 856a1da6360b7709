/*
 * Picks the screen for each identity-verification step of the insurance form. StepController
 * receives every constructor argument unchanged. createStepFragment maps the birth-date step and
 * the front and back photo tutorial and upload steps to factory-built fragments. Each of those
 * fragments gets this router as navigation, its step's stored state from the repository, and the
 * tracker. Any other step is left to the base class.
 */
package verification.flow

import android.content.Context
import androidx.fragment.app.Fragment
import app.quote4.QuoteDao
import app.items.ItemListener
import analytics.EventHandler
import app.deeplink.InsuranceProduct
import form.InsuranceFormField
import insurance8.InsuranceType
import quote.flow2.StepController
import region.Country
import steps.navigation.StepNavigator
import subscription.repository.SubscriptionRepository
import app.profile.birthday.ProfileScreenFactory
import app.document.capture.DocumentSide
import advisor.booking.typechoice.TypeChoiceViewModelFactory
import wallet2.WalletFlowFactory

class VerificationStepRouter (
    quoteDao: QuoteDao,
    workflow: InsuranceType,
    repository: SubscriptionRepository,
    stack: StepNavigator,
    listener: StepController.StepListener?,
    tracker: EventHandler,
    monitor: ItemListener,
    context: Context,
    leoRegion: Country,
) : StepController (
    quoteDao,
    workflow,
    repository,
    stack,
    listener,
    tracker,
    monitor,
    context,
    leoRegion,
) {
    /**
     * A null step throws IllegalStateException through error() before any factory runs. Each field
     * listed here overrides the base class's screen for that field.
     */
    override fun createStepFragment(step: InsuranceFormField?): Fragment {
        return when (step ?: error("Need to pass a step")) {
            // The stored state is looked up with the same step that chose the branch, so each
            // screen reads and writes only its own step's state.
            InsuranceFormField.BirthDate -> ProfileScreenFactory().createScreen(
                navigation = this,
                storage = repository.getStepState(step),
                tracker = this.tracker,
            )
            // A tutorial and its upload for the same side differ only in DocumentSide: Back in
            // these two branches, Front in the next two.
            InsuranceFormField.PhotosBackTutorial -> TypeChoiceViewModelFactory().createViewModel(
                navigation = this,
                storage = repository.getStepState(step),
                type = DocumentSide.Back,
                tracker = this.tracker,
            )
            // Upload screens also get the repository's shared storage alongside their per-step
            // state.
            InsuranceFormField.PhotosBackUpload -> WalletFlowFactory().createWalletFlow(
                navigation = this,
                storage = repository.getStepState(step),
                subscriptionStorage = repository.storage,
                type = DocumentSide.Back,
                tracker = this.tracker,
            )
            InsuranceFormField.PhotosFrontTutorial -> TypeChoiceViewModelFactory().createViewModel(
                navigation = this,
                storage = repository.getStepState(step),
                type = DocumentSide.Front,
                tracker = this.tracker,
            )
            InsuranceFormField.PhotosFrontUpload -> WalletFlowFactory().createWalletFlow(
                navigation = this,
                storage = repository.getStepState(step),
                subscriptionStorage = repository.storage,
                type = DocumentSide.Front,
                tracker = this.tracker,
            )
            else -> super.createStepFragment(step)
        }
    }

    /**
     * Clearing this router reports InsuranceProduct.Mobile through notifyProductChosen.
     */
    override fun onClear() {
        notifyProductChosen (product = InsuranceProduct.Mobile)
    }
}
