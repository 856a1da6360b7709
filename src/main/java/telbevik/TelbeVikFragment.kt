/*
 * Fragment that shows the choices from a QuoteChoiceModel and forwards user actions to a listener,
 * tracking each action through the event handler. create must set the model, listener and tracker
 * before the fragment is displayed. initViews then injects the dialog presenter and fills the
 * ElteVio view, and it skips filling the view when no model was set. The left navigation action
 * confirms the selection. The center action opens a prevent-quit dialog whose negative button
 * triggers the secondary action. Both actions return NoPropagation, so the navigation event stops
 * here.
 */
package telbevik

import android.content.Context
import analytics.EventHandler
import app.databinding.ElteVioBinding
import app.dialog2.ButtonSpec
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy.PropagationMode
import app.prompt2.DialogPresenter
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import fr.melrovik.app.App
import fr.melrovik.app.R
import fr.melrovik.app.views.bradaRo.tabs.feed.telbeVik.views.ElteVioView
import ui.fragment.BaseBindingFragment
import product.ProductType
import choicemodel.QuoteChoiceModel
import javax.inject.Inject

/**
 * Vue permetant de choisir du type de QUOT.
 */
class TelbeVikFragment : BaseBindingFragment<ElteVioBinding>(),
    ElteVioView.Listener {
    /**
     * Filled by App.component().inject in initViews, so it must not be read before initViews runs.
     */
    @Inject lateinit var quoteDialog: DialogPresenter

    /**
     * Set only through create; when it is null, initViews shows no choices.
     */
    private var telbeVikModel: QuoteChoiceModel? = null
    private var listener: TelbeVikListener? = null
    private var tracker: EventHandler? = null
    private val screenKey = TrackerView.telbeVikScreen()

    override fun initViews() {
        App.component().inject(this)
        telbeVikModel?.let {
            binding.elteVio.showChoices(it.title, it.descriptionRes, it.choices, this)
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_quote_choices

    override fun onPageShown() {
        tracker?.track(screenKey)
    }

    /**
     * The getter runs on every read, so each read tracks a click and notifies the listener again.
     */
    override val leftPropagation: PropagationMode get() {
        tracker?.track(ClickEvent.leftButton(screenKey))
        listener?.onSelectionConfirmed(this@TelbeVikFragment)
        return PropagationMode.NoPropagation
    }

    override val centerPropagation: PropagationMode get() {
        tracker?.track(ClickEvent.centerButton(screenKey))
        val preventQuit =
            DialogPresenter.DialogCase.PreventQuitCase(
                message = R.string.quote_choice_leave_message,
                fromView = screenKey,
                negativeCompletion = object : ButtonSpec.ButtonClickListener {
                    override fun onClick() {
                        listener?.onSecondaryAction(this@TelbeVikFragment)
                    }
                }
            )
        quoteDialog.show(requireContext(), preventQuit, dialogHost(), tracker)
        return PropagationMode.NoPropagation
    }

    override fun onTelbeVikSelected(telbeVik: ProductType) {
        tracker?.track(ClickEvent.choiceSelected().withValue(telbeVik.type))
        listener?.onTelbeVikSelected(telbeVik)
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        // The second button appears only when more than two controllers are on the navigation
        // stack. For example, 3 controllers gives true, while 2 controllers or no navigation
        // controller gives false.
        val show2ndButton = (navigationController()?.getViewControllers()?.size ?: 0) > 2
        return MessageDialogBuilder()
            .setTextRes(FloatingIconResources.resourceId)
            .setShowSecondButton(show2ndButton)
            .build(navigationContext)
    }

    interface TelbeVikListener : ElteVioView.Listener {
        fun onSelectionConfirmed(from: TelbeVikFragment)
        fun onSecondaryAction(from: TelbeVikFragment)
    }

    companion object {
        private val TAG: String = TelbeVikFragment::class.java.simpleName
        fun create(telbeVikModel: QuoteChoiceModel, listener: TelbeVikListener?, tracker: EventHandler): TelbeVikFragment {
            val telbeVikFragment = TelbeVikFragment().apply {
                this.listener = listener
                this.tracker = tracker
                this.telbeVikModel = telbeVikModel
            }
            return telbeVikFragment
        }
    }

    private object FloatingIconResources {
        val resourceId = R.string.body_bold_font
    }
}
