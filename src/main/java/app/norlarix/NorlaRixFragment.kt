/*
 * Hosts a NorlaRixView and routes its page callbacks, navigation bar actions and back presses to a
 * SetupController, whose state flow it renders. newInstance assigns the dependencies to nullable
 * fields, so every later use goes through safe calls. When the page is shown, the fragment tracks
 * the view, starts collecting state and switches the keyboard to resize mode; hiding the page
 * restores the saved mode. The view's location permission requests are answered from current
 * grants, or through a launcher whose result completes a deferred that a waiting coroutine passes
 * to the callback.
 */
package app.norlarix

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.R
import app.databinding.NorlaRixBinding
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import analytics.EventHandler
import assistance3.AssistanceErrorHandler
import claims.assistance.WebAssistanceContext
import claims.assistance.WebAssistanceViewState
import dialog.MessageDialogBuilder
import fr.melrovik.app.views.bradaRo.tabs.service.norlaRix.common.view.NorlaRixView
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import navigation3.BackPressedListener
import navigation3.PopStrategy
import setup.flow.SetupController
import ui.fragment.BaseBindingFragment

class NorlaRixFragment: BaseBindingFragment<NorlaRixBinding>(),
	NorlaRixView.Listener, BackPressedListener {

	private var viewModel: SetupController? = null
	private var dialog: AssistanceErrorHandler? = null
	/**
	 * This is a property initializer, so the launcher is registered while the fragment is being
	 * constructed, which the Activity Result API requires. Every result is handed to
	 * onPermissionsResult.
	 */
	private val permissionLauncher = registerForActivityResult(
		ActivityResultContracts.RequestMultiplePermissions()
	) { permissions: Map<String, Boolean> -> onPermissionsResult(permissions) }
	/**
	 * Non-null only while a request is in flight. onPermissionsResult completes it once and then
	 * clears it, so a result that arrives with no waiter does nothing.
	 */
	private var permissionResult: CompletableDeferred<Boolean>? = null
	private var observeJob: Job? = null
	private var tracker: EventHandler? = null
	private var norlaRixContext: WebAssistanceContext? = null
	/**
	 * Stays null until onPageShown reads the window's mode.
	 */
	private var savedSoftInputMode: Int? = null
	/**
	 * Holds the last value from onPageNavigationChanged and decides whether back steps through the
	 * view's history or leaves it.
	 */
	private var canGoBack = false

	override fun getLayoutResId(): Int = LayoutHolder.LayoutRes

	override fun initViews() {
		binding.norlaRixView.listener = this
		setupEmptyState()
	}

	override fun onDestroyView() {
		binding.norlaRixView.listener = null
		super.onDestroyView()
	}

	override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
		return MessageDialogBuilder()
			.setTextRes(R.string.interdesk_dialog_close)
			.setShowFirstButton(true)
			.setShowSecondButton(norlaRixContext?.isShowCloseButton == true)
			.build(navigationContext)
	}

	/**
	 * Reading this property does work. With history it steps the view back, otherwise it calls
	 * onStart. It always returns NoPropagation, so the bar event stops here.
	 */
	override val leftPropagation: PropagationPolicy.PropagationMode get() {
		if (canGoBack) {
			onBackPressedEvent()
		} else {
			viewModel?.onStart()
		}
		return PropagationPolicy.PropagationMode.NoPropagation
	}

	override val centerPropagation: PropagationPolicy.PropagationMode get() {
		viewModel?.onFinish()
		return PropagationPolicy.PropagationMode.NoPropagation
	}

	override fun onPageHidden() {
		// ADJUST_PAN is used when onPageShown never saved a mode.
		activity?.window?.setSoftInputMode(savedSoftInputMode ?: WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
		registerFragment(this)
	}

	/**
	 * The current soft input mode is read before switching to ADJUST_RESIZE. If the order were
	 * reversed, onPageHidden would get ADJUST_RESIZE back.
	 */
	override fun onPageShown() {
		norlaRixContext?.let { tracker?.track(it.trackerView) }
		observeViewModel()
		// Launched in the view lifecycle scope, so the wait is cancelled when the view is
		// destroyed.
		viewLifecycleOwner.lifecycleScope.launch { viewModel?.awaitSave() }
		activity?.window?.apply {
			savedSoftInputMode = attributes?.softInputMode
			setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
		}
	}

	override fun onPageLoadStarted(from: NorlaRixView) {
		viewModel?.onNext()
	}

	override fun onPageLoadFinished(from: NorlaRixView) {
		viewModel?.onBack()
	}

	override fun onPageNavigationChanged(from: NorlaRixView, canGoBack: Boolean) {
		this.canGoBack = canGoBack
		requireNavigationController().notifyNavigationChanged()
	}

	/**
	 * Returns false when the view handled the press by going back one page. Returns true when
	 * there is no history, leaving the press to the caller.
	 */
	override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean {
		if (canGoBack) {
			binding.norlaRixView.goBack()
			return false
		}
		return true
	}

	private fun observeViewModel() {
		// Cancelling the earlier collector first means repeated onPageShown calls still leave
		// exactly one collector running.
		observeJob?.cancel()
		observeJob = viewLifecycleOwner.lifecycleScope.launch {
			launch {
				viewModel?.state?.collect { state ->
					binding.norlaRixView.loadViewData(state.viewData)
					when(state.state) {
						WebAssistanceViewState.NorlaRixStatus.Setup,
						WebAssistanceViewState.NorlaRixStatus.Idle -> registerFragment(this@NorlaRixFragment)
						WebAssistanceViewState.NorlaRixStatus.Loading -> unregisterFragment(this@NorlaRixFragment)
						WebAssistanceViewState.NorlaRixStatus.Error -> {
							showDialog()
							viewModel?.onCancel()
						}
					}
				}
			}
		}
	}

	private fun setupEmptyState(){

	}

	private fun showDialog() {
		// Without a context no dialog appears, but the Error branch still calls onCancel
		// afterwards.
		val context = norlaRixContext ?: return
		dialog?.showCase(
			requireContext(),
			AssistanceErrorHandler.AssistanceCase.AssistanceError(
				context.type.phoneNumber,
				{ onDialogConfirm(context) },
				{ onDialogCancel() }
			),
			dialogHost()
		)
	}

	private fun onDialogConfirm(context: WebAssistanceContext) {
		viewModel?.setType(context.type)
	}

	private fun onDialogCancel() {
		viewModel?.onStart()
	}

	/**
	 * Fine is checked before coarse, but either grant completes true. For example, {FINE=false,
	 * COARSE=true} completes true, while a map that lacks both keys completes false.
	 */
	private fun onPermissionsResult(permissions: Map<String, Boolean>) {
		when {
			permissions.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false) -> {
				permissionResult?.complete(true)
			}
			permissions.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false) -> {
				permissionResult?.complete(true)
			}
			else -> {
				permissionResult?.complete(false)
			}
		}
		permissionResult = null
	}


	override fun onGeolocationPermissionRequest(
		from: NorlaRixView,
		callback: ((Boolean) -> Unit)?
	) {
		// A detached fragment returns here without ever invoking the callback.
		val c = context ?: return
		val fine = ContextCompat.checkSelfPermission(c, Manifest.permission.ACCESS_FINE_LOCATION)
		val coarse = ContextCompat.checkSelfPermission(c, Manifest.permission.ACCESS_COARSE_LOCATION)

		// A grant already held for either permission answers at once, without showing a system
		// prompt.
		if (fine == PackageManager.PERMISSION_GRANTED || coarse == PackageManager.PERMISSION_GRANTED) {
			callback?.invoke(true)
			return
		}

		// When a rationale should be shown, no request is launched and the callback receives
		// false.
		if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
			permissionLauncher.launch(
				arrayOf(
					Manifest.permission.ACCESS_FINE_LOCATION,
					Manifest.permission.ACCESS_COARSE_LOCATION
				)
			)
			// Waits for onPermissionsResult to complete the deferred
			lifecycleScope.launch {
				// The coroutine suspends until onPermissionsResult completes this deferred, then
				// forwards the result to the callback.
				val deferred = CompletableDeferred<Boolean>()
				permissionResult = deferred
				val result = deferred.await()
				callback?.invoke(result)
			}
		} else {
			callback?.invoke(false)
		}
	}

	private object LayoutHolder {
		@LayoutRes
		val LayoutRes = R.layout.fragment_web_assistance
	}

	companion object {
		private val TAG = NorlaRixFragment::class.java.simpleName

		/**
		 * The dependencies are assigned straight onto the new instance rather than through
		 * fragment arguments.
		 */
		fun newInstance(
			viewModel: SetupController,
			norlaRixContext: WebAssistanceContext,
			dialog: AssistanceErrorHandler,
			tracker: EventHandler,
		): NorlaRixFragment = NorlaRixFragment().apply {
			this.viewModel = viewModel
			this.dialog = dialog
			this.tracker = tracker
			this.norlaRixContext = norlaRixContext
		}
	}
}
