/*
 * Shows a claim documents page in Compose and forwards its section, item and upload clicks to a
 * view model, sending a tracking event before each view model call. The view model and tracker are
 * set only through create, which also attaches the fragment as the view model's lifecycle owner;
 * without a view model no content is drawn. While the view is resumed, the fragment collects the
 * view model's state, unregisters itself while loading and registers again once loading ends.
 * Tracking events depend on the upload type and, on the dashboard, on the item's proof status.
 */
package app.cards

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import analytics.EventHandler
import app.nortavik.ClaimDocumentsViewModelBase
import app.housing2.AnalyticsParam.AnalyticsKey
import app.housing2.AnalyticsParam.StringParam
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy.PropagationMode
import app.proof.checklist.ProofStatusItem
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import claims.documents.ClaimDocumentUploadType
import claims.documents.viewdata.ClaimDocumentItemViewData
import claims.documents.viewdata.DocumentSectionType
import dialog.MessageDialogBuilder
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class ClaimDocumentsFragment : BaseFragment() {
  private var tracker: EventHandler? = null
  private var viewModel: ClaimDocumentsViewModelBase? = null

  @Composable
  override fun FragmentContent() {
    // Nothing is rendered when the fragment was built without create, since the view model field
    // is then null.
    val vm = viewModel ?: return

    // Keyed on Unit, so the screen view is tracked once when this content enters composition,
    // using the upload type held at that moment.
    LaunchedEffect(Unit) {
      tracker?.track(
        when (vm.state.value.uploadType) {
          ClaimDocumentUploadType.Dashboard -> TrackerView.FACTORY.claimDocumentsDashboard()
          ClaimDocumentUploadType.Declaration -> TrackerView.FACTORY.claimDocumentsDeclaration()
        }
      )
    }
    val uiState by vm.state.collectAsState()

    ClaimDocumentsPage(
      viewState = uiState,
      onSectionClick = { section -> onDocumentSectionSelected(vm = vm, section = section) },
      onItemClick = { item -> onDocumentItemSelected(vm = vm, item = item) },
      onUploadClick = { onDismissed(vm) },
    )
  }

  /**
   * Each read of this property calls onClose on the view model, then returns NoPropagation so the
   * left action goes no further.
   */
  override val leftPropagation: PropagationMode get() {
    viewModel?.onClose()
    return PropagationMode.NoPropagation
  }

  override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle =
    MessageDialogBuilder()
      .setTextRes(R.string.document_upload_dialog_message)
      .setShowFirstButton(true)
      .setShowSecondButton(false)
      .build(navigationContext)

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    // repeatOnLifecycle cancels the collection when the view drops below RESUMED and restarts it
    // on resume, so registration follows state changes only while resumed.
    viewLifecycleOwner.lifecycleScope.launch {
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        launch {
          // Keeps the fragment's registration in step with the loading state
          viewModel?.state?.collect { state ->
            if (state.isLoading) {
              unregisterFragment(this@ClaimDocumentsFragment)
            } else {
              registerFragment(this@ClaimDocumentsFragment)
            }
          } ?: return@launch
        }
      }
    }
  }

  private fun onDocumentSectionSelected(
    vm: ClaimDocumentsViewModelBase,
    section: DocumentSectionType,
  ) {
    trackSectionSelected(section)
    vm.onSectionClicked(section)
  }

  private fun onDocumentItemSelected(
    vm: ClaimDocumentsViewModelBase,
    item: ClaimDocumentItemViewData,
  ) {
    // The upload type is read from the current state value at click time, not from the composed
    // snapshot.
    trackItemSelected(item, vm.state.value.uploadType)
    vm.onDocumentItemClicked(item)
  }

  private fun onDismissed(vm: ClaimDocumentsViewModelBase) {
    tracker?.track(ClickEvent.claimDocumentsAddClick())
    vm.onAddClicked()
  }

  /**
   * Each section maps to a fixed key that is sent as the Value parameter of the section click
   * event.
   */
  private fun trackSectionSelected(section: DocumentSectionType) {
    val sectionKey =
      when (section) {
        DocumentSectionType.ClaimPhotos -> "claim_photos"
        DocumentSectionType.ClaimProofs -> "claim_proofs"
      }

    tracker?.track(
      ClickEvent.claimDocumentsSectionClick(),
      StringParam(AnalyticsKey.Value, sectionKey),
    )
  }

  private fun trackItemSelected(
    item: ClaimDocumentItemViewData,
    uploadType: ClaimDocumentUploadType,
  ) {
    // For example, a Dashboard item whose status is Missing sends the missing-item click, a
    // Dashboard item with any other status sends the plain item click, and any Declaration item
    // sends the declaration click whatever its status.
    val clickEvent =
      when (uploadType) {
        ClaimDocumentUploadType.Dashboard -> {
          when (item.status) {
            ProofStatusItem.NotSubmitted,
            ProofStatusItem.Missing,
            -> ClickEvent.claimDocumentsMissingItemClick()
            else -> ClickEvent.claimDocumentsItemClick()
          }
        }
        ClaimDocumentUploadType.Declaration -> ClickEvent.claimDocumentsDeclarationItemClick()
      }

    tracker?.track(
      clickEvent,
      StringParam(AnalyticsKey.Value, item.category.trackingValue()),
    )
  }

  companion object {
    private val TAG = ClaimDocumentsFragment::class.java.simpleName

    /**
     * Fills both fields before the fragment is shown and attaches the fragment as the view model's
     * lifecycle owner, which the no-argument constructor alone does not do.
     */
    fun create(
      viewModel: ClaimDocumentsViewModelBase,
      tracker: EventHandler?,
    ): ClaimDocumentsFragment {
      val fragment = ClaimDocumentsFragment()
      fragment.viewModel = viewModel
      fragment.tracker = tracker
      viewModel.attachLifecycleOwner(fragment)
      return fragment
    }
  }
}
