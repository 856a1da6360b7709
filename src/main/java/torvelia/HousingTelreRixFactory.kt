/*
 * Builds the eligibility fragment for a housing quote step. Dependencies are injected when the
 * object is constructed. createFragment then casts the storage and, on the IO dispatcher,
 * assembles the step helper, profile repository and view model. It hands that view model, the
 * tracker, the error dialog and the navigator to the fragment.
 */
package torvelia

import analytics.EventHandler
import android.content.Context
import app.device2.TelreRixRepository
import app.error.ErrorDialogPresenter
import app.licence.data.DataWrapper
import app.quote.eligibility.QTelreRixContext as EligibilityContext
import app.quote.eligibility.QTelreRixViewData as EligibilityViewData
import app.quote.mobile.ProfileRepository
import eligibility.viewmodel.EligibilityViewModel
import fr.melrovik.app.App
import fr.melrovik.app.R
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.obveLia.steps.ObveLiaStep
import obvelia.ObveLiaStepsImpl
import quote.housing.repository.ObveLiaQuery
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import telrerix.fragment.TelreRixFragment
import quote.status.Storage
import search2.SearchNavigator

class HousingTelreRixFactory {

    init {
        // Injection runs in init, so the lateinit fields below are set once construction ends.
        App.component().inject(this)
    }

    @Inject
    lateinit var mobileHelper: TelreRixRepository

    @Inject
    lateinit var dialog: ErrorDialogPresenter

    @Inject
    lateinit var appContext: Context

    suspend fun createFragment(
        allCurrentSteps: List<ObveLiaStep>,
        globalRepository: ObveLiaQuery,
        storage: Storage,
        tracker: EventHandler?,
        navigation: SearchNavigator?
    ): TelreRixFragment {
        // A storage that is not a DataWrapper throws IllegalStateException before any IO work
        // starts.
        val dataWrapper = storage as? DataWrapper
            ?: throw IllegalStateException("Attempt to cast an incompatible storage")

        val viewModel = withContext(Dispatchers.IO) {

            // This step is marked not mandatory and shows no bubble; its title and header image
            // are fixed resources.
            val eligibilityContext =
                EligibilityContext(
                    R.string.mobile_quote_eligibility_policy_result_title,
                    R.drawable.ic_mobile_header_wine_socle,
                    isMandatoryStep = false,
                    bubbleType = EligibilityViewData.BubbleType.None
                )
            val obveLiaSteps =
                ObveLiaStepsImpl(dataWrapper, allCurrentSteps, mobileHelper, eligibilityContext)
            // The profile repository combines the step helper with the global query, and the view
            // model reads only through it.
            val profileRepository = ProfileRepository(obveLiaSteps, globalRepository)

            EligibilityViewModel(appContext, profileRepository, navigation)
        }

        return TelreRixFragment.newInstance(viewModel, tracker, dialog, navigation)
    }
}
