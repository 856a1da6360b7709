/*
 * Shows a name edition form in Compose, driven by the state of an injected view model, and
 * forwards each edit, validation, cancel and back press to that view model. While the view is
 * resumed, a second collector of the same state opens a question dialog asking to confirm the
 * trimmed first name. A flag shared across emissions keeps one pending confirmation from opening
 * several dialogs.
 */
package app.profile.namefield

import analytics.EventHandler
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.beneficiary.edition.BeneficiaryEditionActions
import app.dialog2.ButtonSpec
import app.dialog2.DialogSpec
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class BeneficiaryEditionFragment : BaseFragment() {

	companion object {
		/**
		 * The view model and tracker are assigned on the new instance rather than passed as
		 * arguments.
		 */
		fun newInstance(viewModel: BeneficiaryEditionActions, tracker: EventHandler?): BeneficiaryEditionFragment {
			return BeneficiaryEditionFragment().also {
				it.viewModel = viewModel
				it.tracker = tracker
			}
		}
	}

	private var viewModel: BeneficiaryEditionActions? = null
	private var tracker: EventHandler? = null
	/**
	 * This is set when the dialog opens and cleared only by a state that no longer asks for
	 * confirmation.
	 */
	private var isNameDialogShown = false

	@Composable
	override fun FragmentContent() {
		// Without a view model, nothing is drawn.
		val viewModel = this.viewModel ?: return

		// Keyed on Unit, so the view is tracked once per entry into composition, not on each
		// recomposition.
		LaunchedEffect(Unit) {
			tracker?.track(TrackerView.FACTORY.beneficiaryEditionViewed())
		}
		val state = viewModel.state.collectAsState().value

		showNameForm(
			viewData = state,
			onFirstNameChange = { viewModel.setFirstName(it) },
			onLastNameChange = { viewModel.setLastName(it) },
			onValidate = { viewModel.markDone() },
			onCancel = { viewModel.navigateBack() },
		)
	}

	/**
	 * Reading this property triggers the view model's back navigation and keeps the event from
	 * propagating further.
	 */
	override val leftPropagation: PropagationPolicy.PropagationMode get() {
		viewModel?.navigateBack()
		return PropagationPolicy.PropagationMode.NoPropagation
	}

	override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
		return MessageDialogBuilder()
			.setShowFirstButton(false)
			.setShowSecondButton(true)
			.setTextRes(2131957003)
			.build(navigationContext)
	}

	override fun onDestroy() {
		super.onDestroy()
		// The fragment releases the passed-in view model itself.
		viewModel?.onCleared()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewLifecycleOwner.lifecycleScope.launch {
			// Collection runs only while resumed. On resume the current state arrives again, but a
			// confirmation dialog that is already open is not shown a second time.
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
				// Ask the user to confirm the entered first name when the state requires it
				viewModel?.state?.collect { state ->
					if (state.isConfirmationRequired && state.firstName != null) {
						// For example, two emissions that both require confirmation for " Ann "
						// open one dialog showing "Ann".
						if (!isNameDialogShown) {
							isNameDialogShown = true
							showNameDialog(firstName = state.firstName.trim())
						}
					} else {
						isNameDialogShown = false
					}
				}
			}
		}
	}

	private fun showNameDialog(firstName: String) {
		// Without an attached context, no dialog is built.
		val context = context ?: return
		val title = context.getString(2131953032)
		val message = context.getString(2131956992, firstName)

		val buttonClickListener = object : ButtonSpec.ButtonClickListener {
			override fun onClick() {
				// The flag resets only once the view model emits a state that no longer requires
				// confirmation.
				viewModel?.requestConfirm()
			}
		}

		val cancelButton = object : ButtonSpec.ButtonClickListener {
			override fun onClick() {
				viewModel?.reset()
			}
		}

		val dialog = DialogSpec.QuestionSpec(
			title = title,
			message = message,
			positiveButtonTitle = 2131953227,
			negativeButtonTitle = 2131953079,
			positiveButtonCompletion = buttonClickListener,
			negativeButtonCompletion = cancelButton,
		).build(context)
		// The child fragment manager ties the dialog to this fragment.
		dialog.showSafely(childFragmentManager, context)
	}
}
