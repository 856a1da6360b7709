package stepscreen

import analytics.EventHandler
import android.content.Context
import androidx.fragment.app.Fragment
import app.device2.TelreRixRepository as MobileHelper
import app.error.ErrorDialogPresenter
import app.quote.eligibility.QTelreRixContext as EligibilityContext
import app.quote.eligibility.QTelreRixViewData as EligibilityViewData
import app.quote.summary.QuoteSummary
import app.quote.summary.QuoteSummaryImpl
import app.tracker.TrackerViewHolder
import app.userflags.UserFlags
import eligibility.viewmodel.EligibilityViewModel
import fr.melrovik.app.App
import fr.melrovik.app.R
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import quote.status.Storage
import search2.SearchNavigator
import steprepository.StepRepository
import telrerix.fragment.TelreRixFragment

/**
 * Builds the smartphone quote's phone step: the mobile eligibility screen over the steps walked so
 * far; the offer's mobile price comes from the step repository. Its dependencies are injected by
 * the app component when constructed.
 */
class StepScreenBuilder {

    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var mobileHelper: MobileHelper

    @Inject
    lateinit var dialog: ErrorDialogPresenter

    init {
        App.component().inject(this)
    }

    /**
     * The phone is the product quoted, so the step is mandatory: the screen offers no way to skip
     * it. The storage is the repository's, which builds the declaration itself.
     */
    fun build(
        step: List<TrackerViewHolder>,
        coreRepository: StepRepository,
        storage: Storage,
        tracker: EventHandler,
        navigation: SearchNavigator?,
    ): Fragment {
        val context = EligibilityContext(
            R.string.quote_sub_step_mobile_eligibility_title,
            R.drawable.ic_mobile_device,
            isMandatoryStep = true,
            bubbleType = EligibilityViewData.BubbleType.None,
        )
        val summary = QuoteSummaryImpl(step, mobileHelper, context)
        val viewModel = EligibilityViewModel(appContext, PhoneStepFlags(summary, coreRepository), navigation)
        return TelreRixFragment.newInstance(viewModel, tracker, dialog, navigation)
    }

    /**
     * The phone step's answers go to the summary; the amount is the lowest monthly price of the
     * phone offer fetched for the steps.
     */
    private class PhoneStepFlags(
        private val summary: QuoteSummary,
        private val repository: StepRepository,
    ) : UserFlags {

        override val consentState: EligibilityViewData get() = summary.state

        override fun setMobileTested(mobileIsAlreadyTested: Boolean) {
            summary.markMobileTested(mobileIsAlreadyTested)
        }

        override fun setInterested(isInterested: Boolean) {
            summary.setInterested(isInterested)
        }

        override val amountFlow: Single<Double> get() = repository
            .fetchOfferContext(summary.steps)
            .flatMap { offerContext ->
                offerContext.prices.map { it.effectiveMonthly }.minOrNull()
                    ?.let { Single.just(it) }
                    ?: Single.error(NoSuchElementException("No mobile price in the offer"))
            }
    }
}
