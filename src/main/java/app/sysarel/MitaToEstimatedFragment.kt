/*
 * Shows the garage-info screen for an inspection reminder estimate and turns the view model's
 * results into navigation. The view model, dialogs, navigation callbacks and tracker are set only
 * by newInstance and are otherwise null. The composed content tracks the inspection status and
 * forwards submissions. A coroutine started in onCreate collects the view model's state flow while
 * the fragment is at least STARTED.
 */
package app.sysarel

import analytics.EventHandler
import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.core.Result
import app.di4.ErrorDialogs
import app.housing2.AnalyticsParam
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.tracking2.TrackerView
import app.ui.reminder.MitaToBaseViewModel
import dialog.MessageDialogBuilder
import fr.melrovik.app.R
import garage.info.GarageInfoScreen
import galdaria.NavigationCallbacks
import dranevex.CCMitaToEstimatedViewData as MitaToViewData
import kotlinx.coroutines.launch
import navigation3.NavigationController
import ui.fragment.BaseFragment

class MitaToEstimatedFragment : BaseFragment() {

    private var viewModel: MitaToBaseViewModel? = null

    private var loaderListener: NavigationCallbacks? = null

    private var appDialog: ErrorDialogs? = null

    companion object {
        /**
         * this@apply refers to the new fragment because the parameters shadow the field names; the
         * view model then receives the fragment as its lifecycle owner.
         */
        fun newInstance(
            viewModel: MitaToBaseViewModel,
            appDialog: ErrorDialogs,
            loaderListener: NavigationCallbacks,
            tracker: EventHandler,
        ) = MitaToEstimatedFragment().apply {
            this@apply.viewModel = viewModel
            this@apply.appDialog = appDialog
            this@apply.tracker = tracker
            this@apply.loaderListener = loaderListener
            viewModel.attachLifecycleOwner(this@apply)
        }
    }

    private var tracker: EventHandler? = null


    /**
     * The style is a message dialog built with the exit message and both buttons shown.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setTextRes(R.string.garage_info_exit_dialog_message)
            .setShowFirstButton(true)
            .setShowSecondButton(true)
            .build(navigationContext)
    }

    @Composable
    override fun FragmentContent() {
        // Without a view model nothing is drawn.
        val viewModel = viewModel ?: return
        val viewData = viewModel.createInitialState()
        // Keyed on Unit, the tracking runs once when this content enters composition rather than
        // on every recomposition. PAST maps to past, NEAR_FUTURE maps to present, and any other
        // status maps to future.
        LaunchedEffect(Unit) {
            tracker?.track(
                TrackerView.INSPECTION_REMINDER_ESTIMATION,
                AnalyticsParam.StringParam(
                    AnalyticsParam.AnalyticsKey.Date,
                    when (viewData.status) {
                        MitaToViewData.InspectionStatus.PAST -> "past"
                        MitaToViewData.InspectionStatus.NEAR_FUTURE -> "present"
                        else -> "future"
                    }
                )
            )
        }
        GarageInfoScreen(viewData = viewData) { fromNavBar ->
            viewModel.submit(this@MitaToEstimatedFragment, fromNavBar)
        }
    }

    /**
     * Suspends for as long as the flow emits. A Failure first calls navigateNext and then shows
     * the default error dialog, but only if a navigation controller is found. Success also moves
     * on, Empty goes back, and other results are ignored.
     */
    private suspend fun collectEvents() {
        viewModel?.getUiStateFlow()?.collect { event ->
            when (event) {
                is Result.Failure -> {
                    loaderListener?.navigateNext(this)
                    val navigationController: NavigationController? = navigationController()
                    if (navigationController != null) {
                        appDialog?.show(
                            requireContext(),
                            ErrorDialogs.ErrorCase.DefaultErrorCase,
                            navigationController
                        )
                    }
                }

                is Result.Success -> {
                    loaderListener?.navigateNext(this@MitaToEstimatedFragment)
                }

                Result.Empty -> {
                    loaderListener?.navigateBack(this@MitaToEstimatedFragment)
                }

                else -> Unit
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // repeatOnLifecycle restarts collection each time the fragment reaches STARTED and cancels
        // it when it drops below, so results are not handled while the fragment is stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectEvents()
            }
        }
    }

}
