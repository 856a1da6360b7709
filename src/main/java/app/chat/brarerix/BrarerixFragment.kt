/*
 * Hosts a web chat screen drawn in Compose from the view model's state, with a JavaScript bridge
 * and a file chooser client wired to an attachment picker. Attachment downloads start through the
 * view model; on Android 10 and older they start only after storage permission is granted. Each
 * download id then gets its own completion receiver, which reports the outcome to the tracker. The
 * fragment must be built through Factory.create, because viewModel and tracker are only set there.
 * While resumed, it switches the host window to resize for the keyboard and follows keyboard
 * visibility changes.
 */
package app.chat.brarerix

import android.Manifest
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import analytics.EventHandler
import app.attachment2.BrarerixDownloadAttachment
import app.chat.brarerix3.ChatViewModel
import app.filepicker.ScanResultListener as PickerListener
import app.helpers.findWindow
import app.helpers.keyboardVisibilityChanges
import app.brarerix.webchat.FileChooserChromeClient
import app.brarerix.webchat.JavascriptBridge
import app.brarerix.webchat.BrarerixException
import app.brarerix.webchat.ViewCallbacks
import app.tracking2.TrackerEvent
import app.tracking2.TrackerView
import app.webview.updateWebViewScreen
import attachment.picker.AttachmentPicker
import com.github.florent37.runtimepermission.PermissionResult
import com.github.florent37.runtimepermission.RuntimePermission
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class BrarerixFragment : BaseFragment(), ViewCallbacks {

    /**
     * Set only by Factory.create; when the fragment is instantiated any other way it stays null
     * and FragmentContent renders nothing.
     */
    private var viewModel: ChatViewModel? = null
    private var tracker: EventHandler? = null
    /**
     * Host window's mode captured in onResume and consumed in onPause; null outside that span or
     * when no window was found.
     */
    private var savedSoftInputMode: Int? = null

    /**
     * Holds the latest value from keyboardVisibilityChanges, written by the collector in
     * onViewCreated.
     */
    private var chatEnabled = false

    /**
     * Its picker hook is installed in onCreate, so the chooser can open the attachment picker.
     */
    private val callbacks = FileChooserChromeClient()
    private val picker: AttachmentPicker by lazy { AttachmentPicker() }
    /**
     * Completion receivers still registered; each removes itself after its first broadcast, and
     * any left are unregistered in onDestroy.
     */
    private val receivers = mutableListOf<BroadcastReceiver>()

    private val hostWindow: Window? get() = context?.findWindow()

    companion object Factory {
        fun create(
            viewModel: ChatViewModel,
            tracker: EventHandler
        ) : BrarerixFragment {
            val fragment = BrarerixFragment().also {
                it.viewModel = viewModel
                it.tracker = tracker
            }

            // The view model gets the fragment as lifecycle owner before the fragment is handed
            // out.
            viewModel.attachLifecycleOwner(fragment)

            return fragment
        }
    }

    private fun enqueueDownload(data: BrarerixDownloadAttachment, downloadId: Long?) {
        // A null id means no context or view model was available, so nothing was enqueued and no
        // receiver is registered.
        downloadId ?: return
        val downloadManager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager? ?: return
        val completeReceiver = object : BroadcastReceiver() {
            override fun onReceive(ctxt: Context, intent: Intent) {
                // The id is -1 when the broadcast carries no id extra.
                val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                // ACTION_DOWNLOAD_COMPLETE is broadcast per download, so status is read only for
                // this id.
                if (downloadId == id) {
                    val query = DownloadManager.Query().setFilterById(downloadId)
                    val cursor = downloadManager.query(query)
                    if (cursor != null && cursor.moveToFirst()) {
                        val statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                        // getColumnIndex gives -1 when the column is absent, so a bad index skips
                        // tracking.
                        if (statusIndex >= 0) {
                            // Statuses other than successful or failed are not reported.
                            when (cursor.getInt(statusIndex)) {
                                DownloadManager.STATUS_SUCCESSFUL -> {
                                    tracker?.track(TrackerEvent.referralForm)
                                }

                                DownloadManager.STATUS_FAILED -> {
                                    tracker?.track(TrackerEvent.simulationPriceObtained)
                                    tracker?.onError(BrarerixException.DownloadManagerFailed(data.originalUri, data.url, data.fileName))
                                }
                            }
                        }
                    }
                    cursor?.close()
                }

                // The receiver is dropped after the first completion broadcast it gets
                context?.unregisterReceiver(this)
                receivers.remove(this)
            }
        }
        receivers.add(completeReceiver)
        // From API 33 the overload taking an explicit export flag is used; older levels use the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context?.registerReceiver(
                completeReceiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                Context.RECEIVER_EXPORTED
            )
        } else {
            context?.registerReceiver(
                completeReceiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
        }
    }

    @SuppressLint("MissingPermission")
    private fun saveAttachment(attachmentData: BrarerixDownloadAttachment) {
        // Up to Android 10 the write permission is requested first; the download starts only in
        // the onAccepted callback, and a refusal starts nothing.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            RuntimePermission
                .askPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onAccepted { result -> saveAfterPermission(attachmentData, result) }
                .ask()
        } else {
            // Newer versions skip the permission and enqueue at once.
            val downloadId = context?.let { viewModel?.downloadAttachment(attachmentData, it) }
            enqueueDownload(attachmentData, downloadId)
        }
    }

    private fun saveAfterPermission(data: BrarerixDownloadAttachment, result: PermissionResult) {
        // Same start-and-watch path as the direct branch of saveAttachment, reached from the
        // permission callback.
        val downloadId = context?.let { viewModel?.downloadAttachment(data, it) }
        enqueueDownload(data, downloadId)
    }

    private fun onExecutePickers(pickerListener: PickerListener) {
        // The child fragment manager keeps the picker's UI scoped to this fragment.
        picker.launchAttachmentPicker("", childFragmentManager, pickerListener)
    }

    override fun onClose() {
        viewModel?.onCloseRequested()
    }

    @Composable
    override fun FragmentContent() {
        val model = viewModel ?: return

        // Keyed on Unit, so the view is tracked once when this content enters composition, not on
        // each recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.factory)
        }

        val state by model.state.collectAsState()
        // A new bridge is created on every recomposition of this content.
        val javascriptBridge = JavascriptBridge(this@BrarerixFragment)
        updateWebViewScreen(
            viewState = state,
            javascriptBridge = javascriptBridge,
            fileChooserChromeClient = callbacks,
            tracker = tracker,
            didRequestDownloadAttachment = { attachmentData -> saveAttachment(attachmentData) }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binding happens in onCreate, before the chooser callback can launch the picker.
        picker.bindToFragment(this@BrarerixFragment)

        callbacks.setOnExecutePickers(::onExecutePickers)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregister any receivers that might still be registered
        receivers.forEach {
            context?.unregisterReceiver(it)
        }
    }

    override fun onPause() {
        super.onPause()

        val window = hostWindow ?: return
        // Restores the mode saved in onResume, falling back to ADJUST_PAN when none was saved.
        window.setSoftInputMode(savedSoftInputMode ?: WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Cleared so the next onResume captures the host's mode afresh.
        savedSoftInputMode = null
    }

    override fun onResume() {
        super.onResume()

        // Keep the host's mode so it can be restored in onPause, then resize for the keyboard
        hostWindow?.apply {
            savedSoftInputMode = attributes.softInputMode
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is resumed; it is cancelled on pause and
            // restarted on resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                view.keyboardVisibilityChanges().collect {
                    chatEnabled = it
                    // Every visibility change, shown or hidden, resets the navigation controller.
                    navigationController()?.reset()
                }
            }
        }
    }
}
