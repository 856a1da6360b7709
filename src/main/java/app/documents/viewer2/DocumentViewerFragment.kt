/*
 * Shows one document in a DocumentViewerView and drives it from a DocumentPresenter handed in
 * through create. initObservers subscribes to the presenter's state and error streams and then
 * starts it. Each state is rendered and also replaces the list of actions that the export sheet
 * offers, and a chosen action either shares the document or downloads it. Errors are turned into
 * dialogs. A back press or left navigation stops the presenter, and center navigation unbinds it
 * from navigation.
 */
package app.documents.viewer2

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import app.R
import app.actions2.ActionItem
import app.actions2.ActionSheetDialog
import app.databinding.DocumentViewerBinding
import app.documentviewer.DocumentAction
import app.documentviewer.DocumentViewerViewState
import app.documentviewer.ToolbarData
import app.documents.error.DocumentErrorDialogs
import app.documents.error.DocumentErrorDialogs.DocumentError
import app.download.result.DownloadState
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.ui.extensions.attachView
import app.ui.extensions.detachView
import app.ui.extensions.registerFragment
import com.github.florent37.runtimepermission.RuntimePermission
import dialog.MessageDialogBuilder
import documents.viewer.DocumentPresenter
import fr.melrovik.app.commons.documents.features.documentViewer.view.DocumentViewerView
import navigation3.BackPressedListener
import navigation3.PopStrategy
import ui.fragment.BaseBindingFragment

class DocumentViewerFragment : BaseBindingFragment<DocumentViewerBinding>(),
  DocumentViewerView.Listener,
  BackPressedListener {

  /**
   * These fields are set only by create, so a fragment built any other way, for example one
   * restored by the system, leaves them null and every ?. call on them does nothing.
   */
  private var viewModel: DocumentPresenter? = null
  private var pdfDialog: DocumentErrorDialogs? = null
  private var navBarConfiguration: ToolbarData? = null
  /**
   * This list is empty until the first state is rendered, so the export sheet has no items before
   * then and no selection can match.
   */
  private var actions: List<DocumentAction> = emptyList()

  companion object Factory {
    private val TAG = DocumentViewerFragment::class.java.simpleName

    fun create(
      viewModel: DocumentPresenter,
      pdfDialog: DocumentErrorDialogs,
      navBarConfiguration: ToolbarData?,
    ): DocumentViewerFragment =
      DocumentViewerFragment()
        .apply {
          this.viewModel = viewModel
          this.pdfDialog = pdfDialog
          this.navBarConfiguration = navBarConfiguration
        }
  }

  @SuppressLint("MissingPermission")
  private fun startDownload() {
    // On SDK 29 or lower the download runs only after the user grants the storage permission, and
    // a denial does nothing. When the context is null no download is started.
    when {
      // Up to Android 10 the storage permission is required before downloading
      Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q -> {
        RuntimePermission.askPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
          .onAccepted { context?.let { viewModel?.download(it) } }
          .ask()
      }

      else -> {
        context?.let { viewModel?.download(it) }
      }
    }
  }

  private fun showError(throwable: Throwable) {
    // The throwable's type picks the dialog: DownloadFailed or BadUrl shows a download error, Idle
    // shows document-not-found-offline, and anything else shows a generic error. requireContext
    // throws if the fragment is detached.
    when (throwable) {
      is DownloadState.DownloadFailed, is DownloadState.BadUrl -> {
        pdfDialog?.showError(requireContext(), DocumentError.DownloadFailed(), dialogHost())
      }

      is DownloadState.Idle -> {
        pdfDialog?.showError(requireContext(), DocumentError.DocumentNotFoundOffline(), dialogHost())
      }

      else -> {
        pdfDialog?.showError(requireContext(), DocumentError.GenericError(), dialogHost())
      }
    }
  }

  private fun handleAction(selectedAction: ActionItem) {
    // The chosen ActionItem is mapped back to its DocumentAction from the latest state, and the
    // first match wins. An item missing from that list is ignored.
    actions.find { it.action == selectedAction }?.let { documentAction ->
      when (documentAction) {
        DocumentAction.Share -> {
          context?.let { viewModel?.share(it) }
        }

        DocumentAction.Download -> startDownload()
      }
    }
  }

  private fun observeViewModel() {
    // This fragment is the owner of both observers, which are removed again in closeViewer.
    viewModel?.observeState(
      this,
      { renderState(it) }
    )

    viewModel?.observeErrors(
      this,
      { onViewModelError(it) }
    )
  }

  private fun renderState(state: DocumentViewerViewState) {
    // With None the viewer is attached and with Animate it is detached, and the state is rendered
    // in both cases.
    when (state.state) {
      DocumentViewerViewState.AnimationState.None -> binding.documentViewer.attachView()
      DocumentViewerViewState.AnimationState.Animate -> binding.documentViewer.detachView()
    }
    binding.documentViewer.render(state)

    // The actions are replaced after rendering, so the sheet always offers the most recently
    // rendered list.
    actions = state.viewData.moreActions
  }

  private fun onViewModelError(error: Throwable) {
    registerFragment(this)
    showError(error)
  }

  private fun onViewShown() {}

  override fun initObservers() {
    // Observers are registered before start is called, so state emitted once the presenter starts
    // reaches renderState.
    observeViewModel()
    viewModel?.start()
  }

  private fun showActionsSheet() {
    // The sheet lists the items in the same order as the current actions.
    val displayedActions = actions.map { it.action }
    val title = context?.getString(R.string.doc_header_dropdown_title)
    ActionSheetDialog.show(
      childFragmentManager,
      title,
      displayedActions,
      object : ActionSheetDialog.Listener {
        override fun onActionSelected(action: ActionItem) {
          handleAction(action)
        }
      }
    )
  }

  override fun onExportRequested(from: DocumentViewerView) = showActionsSheet()

  private fun closeViewer() {
    viewModel?.removeObservers(this)
  }

  fun onCloseRequested() = closeViewer()

  /**
   * Reading this property has a side effect: every read unbinds the presenter from navigation.
   * Both getters return NoPropagation.
   */
  override val centerPropagation: PropagationPolicy.PropagationMode get() {
    viewModel?.unbindNavigation()
    return PropagationPolicy.PropagationMode.NoPropagation
  }

  override val leftPropagation: PropagationPolicy.PropagationMode get() {
    viewModel?.stop()
    return PropagationPolicy.PropagationMode.NoPropagation
  }

  /**
   * The presenter is stopped and false is returned to the caller.
   */
  override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean {
    viewModel?.stop()
    return false
  }

  override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
    val configuration = navBarConfiguration
    val title = configuration?.title
    // With a configuration, the title is set only when it is non-null, and the first and second
    // buttons follow hasBackButton and hasQuitButton. Without one, a default builder is used.
    return if (configuration != null) {
      MessageDialogBuilder()
        .apply {
          title?.let { setText(it) }
        }
        .setShowFirstButton(configuration.hasBackButton)
        .setShowSecondButton(configuration.hasQuitButton)
        .build(navigationContext)
    } else {
      MessageDialogBuilder()
        .build(navigationContext)
    }
  }

  override fun getLayoutResId(): Int = ViewerLayout.getLayoutId()

  private object ViewerLayout {
    private val layoutId = R.layout.fragment_document_viewer

    fun getLayoutId(): Int = layoutId
  }

  override fun initViews() {
    binding.documentViewer.listener = this
    onViewShown()
  }

  override fun onDestroyView() {
    // The binding may already be gone here, so the listener is cleared only when it exists and the
    // view stops pointing back at this fragment.
    if (hasBinding()) {
      binding.documentViewer.listener = null
    }
    super.onDestroyView()
  }

  /**
   * A PDF load failure shows the generic error directly instead of going through showError's type
   * mapping.
   */
  override fun onPdfLoadFailed(from: DocumentViewerView) {
    pdfDialog?.showError(requireContext(), DocumentError.GenericError(), dialogHost())
  }
}
