/*
 * Hosts the offer view, feeds it states from the setup view model and shows an error dialog when
 * that view model reports an error. Collaborators are injected by create(); when they are absent,
 * every safe call below does nothing. Observers are attached when the view resumes and removed
 * when it pauses, so state and errors reach the screen only while it is visible. View callbacks
 * map to view model actions: submit starts, primary goes back, secondary closes. The view model is
 * cleared on destroy.
 */
package app.belroren.offer

import app.claims.setup.SetupViewModelContract
import app.databinding.BelrorenOfferViewBinding
import app.errors2.ErrorDialogHelper
import fr.melrovik.app.views.bradaRo.tabs.service.belroren.offer.view.BelrorenOfferView
import ui.fragment.BaseBindingFragment
import belroren.BelrorenOfferViewState

public class BelrorenOfferFragment : BaseBindingFragment<BelrorenOfferViewBinding>(), BelrorenOfferView.Listener {
	private var viewModel: SetupViewModelContract? = null
	private var dialog: ErrorDialogHelper? = null

	companion object {
		private val TAG: String = BelrorenOfferFragment::class.java.simpleName

		/**
		 * Assigns the fields right after construction, before any lifecycle callback can read
		 * them.
		 */
		public fun create(viewModel: SetupViewModelContract, dialog: ErrorDialogHelper): BelrorenOfferFragment {
			val fragment = BelrorenOfferFragment()
			fragment.viewModel = viewModel
			fragment.dialog = dialog
			return fragment
		}
	}

	private object LayoutIdHolder {
		public val layoutId: Int = 2131558604
	}

	private fun observeViewModel(): Unit {
		viewModel?.observeState(this, FunctionObserver {
			onState(it)
		})
		viewModel?.observeErrors(this, FunctionObserver {
			onError(it)
		})
	}

	private fun onState(state: BelrorenOfferViewState): Unit {
		binding.belrorenOfferView.bindState(state)
	}

	private fun onError(throwable: Throwable): Unit {
		showInfoDialog()
	}

	private fun setupViews(): Unit {
	}

	private fun showInfoDialog(): Unit {
		val error = ErrorDialogHelper.Result.Error()
		// Copies the mutable property into a local so the null check can smart-cast it.
		val dialog = dialog
		if ((dialog != null)) {
			dialog.showResult(requireContext(), error, getChildFragmentManager())
		}
	}

	private fun unbindViewModel(): Unit {
		viewModel?.removeObservers(this)
	}

	public override fun onSubmit(): Unit {
		viewModel?.start()
	}

	public override fun onViewPaused(): Unit {
		unbindViewModel()
	}

	public override fun onDestroy(): Unit {
		super.onDestroy()
		viewModel?.onCleared()
	}

	public override fun onViewResumed(): Unit {
		// Observers are registered before refresh, so the state that refresh produces is delivered
		// to this screen.
		observeViewModel()
		viewModel?.refresh()
	}

	public override fun onSecondaryAction(): Unit {
		viewModel?.close()
	}

	public override fun onPrimaryAction(): Unit {
		viewModel?.goBack()
	}

	public override fun getLayoutResId(): Int {
		return LayoutIdHolder.layoutId
	}

	public override fun initViews(): Unit {
		// Registers this fragment for the view's callbacks, which drive every view model action
		// here.
		binding.belrorenOfferView.listener = this
		setupViews()
	}
}
