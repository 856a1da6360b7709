/*
 * Builds the screen for each insurance onboarding step on top of StepController. The BirthDate and
 * BelteVel steps get their own fragments, each built from this flow, the repository's saved state
 * for that step and the tracker. Every other step goes to the parent's fragment. Clearing the flow
 * reports House as the chosen product.
 */
package app.onboarding.insurance

import android.content.Context
import analytics.EventHandler
import androidx.fragment.app.Fragment
import app.flow2.FlowFactory
import app.deeplink.InsuranceProduct
import app.items.ItemListener
import app.profile.birthday.ProfileScreenFactory
import app.quote4.QuoteDao
import form.InsuranceFormField
import insurance8.InsuranceType
import quote.flow2.StepController
import region.Country
import steps.navigation.StepNavigator
import subscription.repository.SubscriptionRepository

class InsuranceStepFlow(
    quoteDao: QuoteDao,
    workflow: InsuranceType,
    repository: SubscriptionRepository,
    stack: StepNavigator,
    listener: StepController.StepListener?,
    tracker: EventHandler,
    monitor: ItemListener,
    context: Context,
    leoRegion: Country
) : StepController(
    quoteDao,
    workflow,
    repository,
    stack,
    listener,
    tracker,
    monitor,
    context,
    leoRegion
) {

    override fun createStepFragment(step: InsuranceFormField?): Fragment {
	// A null step throws IllegalStateException through error() instead of falling back to some
	// default screen.
	return when(step ?: error("Need to pass a step")) {
	    InsuranceFormField.BirthDate ->
		ProfileScreenFactory().createScreen(
		    this,
		    repository.getStepState(InsuranceFormField.BirthDate),
		    tracker
		)
	    InsuranceFormField.BelteVel ->
		FlowFactory.createFlow(
		    this,
		    repository.getStepState(InsuranceFormField.BelteVel),
		    tracker
		)
	    else -> {
		super.createStepFragment(step)
	    }
	}
    }
    override fun onClear() {
	notifyProductChosen(InsuranceProduct.House)
    }
}
