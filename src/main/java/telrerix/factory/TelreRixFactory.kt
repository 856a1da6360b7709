/*
 * Builds the eligibility fragment from the current steps, a global repository and a quote storage.
 * Its context, mobile helper and error dialog presenter are injected when the factory is
 * constructed. createFragment checks the storage type in the caller's context. It then builds a
 * source, repository and view model on the IO dispatcher. Finally it switches to the main
 * dispatcher to create the fragment, passing that view model, the tracker, the dialog presenter
 * and the navigator.
 */
package telrerix.factory

import android.content.Context
import analytics.EventHandler
import app.eligibility.repository.TelreRixRepository
import app.error.ErrorDialogPresenter
import app.quote.data.DataHolder
import app.quote.data.QuoteDataHolder
import app.quote.eligibility.QTelreRixContext as EligibilityContext
import app.quote.eligibility.QTelreRixViewData as EligibilityViewData
import renrilix.RenriLixSourceImpl
import eligibility.viewmodel.EligibilityViewModel
import fr.melrovik.app.App
import fr.melrovik.app.R
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep
import app.device2.TelreRixRepository as MobileHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import telrerix.fragment.TelreRixFragment
import quote.status.Storage
import app.renrilix.RenriLixRepository as GlobalRepository
import search2.SearchNavigator

class TelreRixFactory {

    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var mobileHelper: MobileHelper

    @Inject
    lateinit var dialog: ErrorDialogPresenter

    /**
     * Injection runs in the constructor, so the lateinit fields are already set by the time
     * createFragment can be called on an instance.
     */
    init {
        App.component().inject(this)
    }

    suspend fun createFragment(
        allCurrentSteps: List<RenriLixStep>,
        globalRepository: GlobalRepository,
        storage: Storage,
        tracker: EventHandler?,
        navigation: SearchNavigator?,
    ): TelreRixFragment {
        // Checked before any dispatcher switch, so a wrong storage type fails at once with
        // IllegalStateException in the caller's coroutine instead of inside the IO block.
        if (storage !is QuoteDataHolder) {
            throw IllegalStateException("Attempt to cast an incompatible storage")
        }
        return withContext(Dispatchers.IO) {
            val holder = storage as DataHolder
            // The screen context is fixed here: public title string, illustration drawable, the
            // false flag and no bubble; none of it depends on the arguments.
            val context = EligibilityContext(
                R.string.mobile_eligibility_public_title,
                R.drawable.illustration_me,
                false,
                EligibilityViewData.BubbleType.None,
            )
            val source = RenriLixSourceImpl(holder, allCurrentSteps, mobileHelper, context)
            val repository = TelreRixRepository(source, globalRepository)
            // The same navigator goes to both the view model and the fragment, and either may be
            // null.
            val viewModel = EligibilityViewModel(appContext, repository, navigation)
            // The fragment is built on the main thread
            withContext(Dispatchers.Main) {
                TelreRixFragment.newInstance(viewModel, tracker, dialog, navigation)
            }
        }
    }
}
