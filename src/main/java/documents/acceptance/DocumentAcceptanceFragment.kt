/*
 * Shows the document acceptance view and drives it from an injected presenter, dialog presenter
 * and tracker, which are set through setters or the Factory. Each time the view starts, the
 * fragment subscribes to the presenter's state and error streams, calls execute() and tracks a
 * contract click. On stop it detaches from the presenter. A tap on "next" calls dismiss() with a
 * callback: its loading begin and end unregister and then register the fragment, and a failed
 * result shows the secondary dialog. An error on the state stream shows the primary dialog. The
 * collaborators are held only in fields, so a fragment built without them skips every call made
 * through them.
 */
package documents.acceptance

import androidx.lifecycle.Observer
import app.alerts.CaseDialogPresenter
import app.databinding.DocumentAcceptanceBinding
import app.valdedex.ValdeDexPresenter
import app.loading.ResultCallback
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import document.acceptance.DocumentAcceptanceViewState
import fr.melrovik.app.commons.documents.features.documentAcceptance.view.DocumentAcceptanceView
import subscription.tracking.SubscriptionLinksTracker
import ui.fragment.BaseBindingFragment
import fr.melrovik.app.R

open class DocumentAcceptanceFragment : BaseBindingFragment<DocumentAcceptanceBinding>(),
        DocumentAcceptanceView.OnNextListener {

    /**
     * Every use goes through ?., so with no presenter the fragment renders nothing and ignores
     * next clicks.
     */
    private var viewModel: ValdeDexPresenter? = null

    private var dialog: CaseDialogPresenter? = null

    private var tracker: SubscriptionLinksTracker? = null

    override fun getLayoutResId(): Int = R.layout.fragment_document_acceptance

    fun setViewModel(viewModel: ValdeDexPresenter?) {
        this.viewModel = viewModel
    }

    fun setDialog(dialog: CaseDialogPresenter?) {
        this.dialog = dialog
    }

    fun setTracker(tracker: SubscriptionLinksTracker?) {
        this.tracker = tracker
    }


    /**
     * Observers are registered with this fragment as owner on every start; detachViewModel() in
     * onStop undoes this.
     */
    private fun observeViewModel() {
        viewModel?.run {
            observeState(this@DocumentAcceptanceFragment,
                    Observer { this@DocumentAcceptanceFragment.onViewStateChanged(it) })
            observeErrors(this@DocumentAcceptanceFragment,
                    Observer { this@DocumentAcceptanceFragment.onViewStateError(it) })
        }
    }

    private fun detachViewModel() {
        viewModel?.detach(this)
    }

    override fun initViews() {
        // Wires taps to onNextClicked; onDestroyView clears it so the view does not keep the
        // fragment.
        binding.documentAcceptanceView.listener = this
        setupViews()
    }


    private fun setupViews() {
    }


    private fun onViewStateChanged(viewState: DocumentAcceptanceViewState) {
        // None registers the fragment and Animate unregisters it, the same pairing that
        // forwardLoadingState uses for End and Begin.
        when (viewState.state) {
            DocumentAcceptanceViewState.AcceptanceAnimation.None -> registerFragment()
            DocumentAcceptanceViewState.AcceptanceAnimation.Animate -> unregisterFragment()
        }
        // Rendering happens after the register toggle, whatever the state is.
        binding.documentAcceptanceView.render(viewState)
    }

    private fun onViewStateError(throwable: Throwable) {
        // The throwable is not inspected; every stream error shows the same PrimaryCase alert.
        showDialog(CaseDialogPresenter.CaseKind.PrimaryCase)
    }


    private fun showDialog(caseKind: CaseDialogPresenter.CaseKind) {
        dialog?.showCaseAlert(
                requireContext(),
            caseKind,
                dialogHost()
        )
    }

    override fun onDestroyView() {
        // The guard keeps this from touching a binding that is no longer there.
        if (hasBinding()) {
            binding.documentAcceptanceView.listener = null
        }
        super.onDestroyView()
    }

    override fun onViewStarted() {
        // Subscribing before execute() means the states that execute() produces already have an
        // observer.
        observeViewModel()
        viewModel?.execute()
        tracker?.trackContractClick()
    }

    override fun onStop() {
        detachViewModel()
        super.onStop()
    }


    override fun onNextClicked(view: DocumentAcceptanceView) {
        tracker?.trackTermsOfUseClick()
        // Only a failure is acted on; a successful dismiss triggers nothing here.
        viewModel?.dismiss(object : ResultCallback<Unit> {
            override fun onLoadingStateChanged(loadingState: ResultCallback.LoadingState) {
                this@DocumentAcceptanceFragment.forwardLoadingState(loadingState)
            }

            override fun onResult(result: Result<Unit>) {
                if (result.exceptionOrNull() != null) {
                    this@DocumentAcceptanceFragment.showDialog(CaseDialogPresenter.CaseKind.SecondaryCase)
                }
            }
        })
    }

    private fun forwardLoadingState(loadingState: ResultCallback.LoadingState) {
        // Begin unregisters and End registers, bracketing the dismiss call.
        when (loadingState) {
            ResultCallback.LoadingState.Begin -> unregisterFragment()
            ResultCallback.LoadingState.End -> registerFragment()
        }
    }

    companion object Factory {
        /**
         * This takes a non-null presenter and dialog, but a null tracker is allowed and simply
         * skips the tracking calls.
         */
        fun newInstance(
                viewModel: ValdeDexPresenter,
                dialog: CaseDialogPresenter,
                tracker: SubscriptionLinksTracker?
        ): DocumentAcceptanceFragment {
            val fragment = DocumentAcceptanceFragment()
            fragment.setViewModel(viewModel)
            fragment.setDialog(dialog)
            fragment.setTracker(tracker)
            return fragment
        }

        private val TAG = DocumentAcceptanceFragment::class.java.simpleName
    }

}
