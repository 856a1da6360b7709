/*
 * Fragment screen that shows rules in a BelrorenDetailView, backed by an injected
 * RulesPresenterContract and ErrorDialogHelper. When the view starts, it registers state and error
 * observers, then asks the contract to load rules. States are passed straight to the view, and any
 * error shows one generic error dialog. Observers are removed at onStop and registered again at
 * the next start. If the fragment is built without newInstance, both injected fields stay null and
 * every call through them is skipped.
 */
package belroren.detail

import android.content.Context
import androidx.lifecycle.Observer
import app.databinding.BelrorenDetailBinding
import app.errors2.ErrorDialogHelper
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import dialog.MessageDialogBuilder
import fr.melrovik.app.R
import fr.melrovik.app.views.bradaRo.tabs.service.belroren.detail.view.BelrorenDetailView
import subscription.belroren.BelrorenDetailViewState
import presenter.RulesPresenterContract
import ui.fragment.BaseBindingFragment

class BelrorenDetailPresenter : BaseBindingFragment<BelrorenDetailBinding>(), BelrorenDetailView.Listener {

    /**
     * Only newInstance assigns this, so a fragment recreated another way has no contract and loads
     * nothing.
     */
    private var viewModel: RulesPresenterContract? = null

    private var dialog: ErrorDialogHelper? = null

    override fun getLayoutResId(): Int = ResourceIds.layoutId

    /**
     * The view's listener is set before initViews runs, so clicks reach onActionClicked and
     * onInfoRequested from the start.
     */
    override fun initListeners() {
        binding.belrorenDetailView.listener = this
        initViews()
    }

    // Nothing to set up beyond the listener for now
    override fun initViews() {

    }

    /**
     * Observers are registered before loadRules, so any result of this load finds them already in
     * place.
     */
    override fun onViewStarted() {
        bindViewModel()
        viewModel?.loadRules()
    }

    private fun bindViewModel() {
        viewModel?.observeState(this, Observer { state -> renderState(state) })

        viewModel?.observeError(this, Observer { throwable -> onLoadError(throwable) })
    }

    private fun renderState(state: BelrorenDetailViewState) {
        with(binding) { belrorenDetailView.bindState(state) }
    }

    private fun onLoadError(throwable: Throwable) {
        showErrorDialog()
    }

    /**
     * Every failure shows the same generic Error result, whatever the throwable was; the child
     * fragment manager is passed so the helper can host the dialog.
     */
    private fun showErrorDialog() {
        val error = ErrorDialogHelper.Result.Error()
        dialog?.showResult(
            requireContext(),
            error,
            childFragmentManager
        )
    }

    /**
     * This pairs with bindViewModel in onViewStarted, so repeated start/stop cycles do not pile up
     * duplicate observers.
     */
    override fun onStop() {
        unbindViewModel()
        super.onStop()
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setTextRes(ResourceIds.titleResId)
            .build(navigationContext)
    }

    private fun unbindViewModel() {
        viewModel?.removeObservers(this)
    }

    override fun onActionClicked() {
        viewModel?.onStop()
    }

    override fun onInfoRequested() {
        viewModel?.onStart()
    }

    private object ResourceIds {
        val layoutId = R.layout.fragment_belroren_detail

        val titleResId = R.string.belroren_rules_title
    }

    companion object {
        private val TAG = BelrorenDetailPresenter::class.java.simpleName

        /**
         * This is the only place the contract and dialog helper are assigned.
         */
        fun newInstance(
            viewModel: RulesPresenterContract,
            dialog: ErrorDialogHelper
        ): BelrorenDetailPresenter {
            val instance = BelrorenDetailPresenter()

            instance.viewModel = viewModel
            instance.dialog = dialog

            return instance
        }
    }
}
