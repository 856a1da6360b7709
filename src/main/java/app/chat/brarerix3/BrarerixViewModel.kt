/*
 * Keeps a state flow holding the chat page URL and a loading flag, rebuilt each time the observed
 * profile user changes. A signed-in, non-anonymous user has a user hash fetched on the IO
 * dispatcher, which feeds a personalised URL. A null or anonymous user, or a failed hash fetch,
 * gets a URL with no user data. It also queues attachment downloads into the public Downloads
 * folder through the system DownloadManager. Close requests are passed to the navigation callback
 * on the main dispatcher.
 */
package app.chat.brarerix3

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import app.attachment2.BrarerixDownloadAttachment
import app.chat.brarerix2.BrarerixRepository
import coroutines.CoroutineContextProvider
import app.logging.Logger
import app.brarerix.webchat.BrarerixException
import app.brarerix.webchat.BrarerixUrlBuilder
import app.brarerix.webchat.BrarerixViewState
import app.statistics.extensions.orDefault
import analytics.EventHandler
import androidx.lifecycle.asFlow
import statistics2.StatisticsRepository
import environment2.EnvironmentConfig
import fr.melrovik.app.data.source.profile.FirstLeoUser
import app.repository.UserRepository as ProfileRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File

internal class BrarerixViewModel(
    private val repository: BrarerixRepository,
    private val profileRepository: ProfileRepository,
    private val navigation: ChatNavigation,
    private val enableCloseButton: Boolean,
    private val environmentConfig: EnvironmentConfig,
    private val statisticsRepository: StatisticsRepository,
    private val tracker: EventHandler,
    private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider(),
) : ChatViewModel() {

    /**
     * Starts from the default BrarerixViewState; state returns this same flow typed as read-only,
     * so only this class emits into it.
     */
    private val stateFlow = MutableStateFlow(BrarerixViewState())
    override val state: StateFlow<BrarerixViewState>
        get() = stateFlow

    init {
        // Every emission picks a branch. A non-null, non-anonymous user goes to initChatWithUser;
        // null or anonymous goes to clearChatUser.
        profileRepository.observeUser()
            .asFlow()
            .onEach { firstLeoUser ->
                firstLeoUser?.takeIf { !it.isAnonymous }?.let { initChatWithUser(it) } ?: clearChatUser()
            }
            .launchIn(scope)
    }

    private fun initChatWithUser(user: FirstLeoUser) {
        // Set before the coroutine starts, so observers see loading at once while the hash is
        // still being fetched.
        stateFlow.update { it.copy(isLoading = true) }
        scope.launch(coroutineDispatcher.io) {
            repository.fetchUserHash()
                .onSuccess { userHash ->
                    stateFlow.update {
                        // hasContracts is true only with at least one contract.
                        it.copy(
                            viewData = BrarerixUrlBuilder(environmentConfig).buildUrl(
                                user = user,
                                userHash = userHash,
                                enableCloseButton = enableCloseButton,
                                hasContracts = statisticsRepository.get().orDefault().numberOfContracts > 0,
                            ),
                        )
                    }
                }
                .onFailure {
                    // On failure the error is logged under tag and reported to the tracker wrapped
                    // as UserHashError. The view then falls back to the anonymous URL, so it still
                    // has a page to show.
                    Logger.logThrowable(tag, it)
                    tracker.onError(BrarerixException.UserHashError(it))
                    clearChatUser()
                }
            // Runs after either the success or failure branch, so loading ends once the fetch
            // returns.
            stateFlow.update { it.copy(isLoading = false) }
        }
    }

    /**
     * Builds the URL from the close-button flag alone, with no user, hash or contract flag, and
     * leaves isLoading unchanged.
     */
    private fun clearChatUser() {
        stateFlow.update {
            it.copy(viewData = BrarerixUrlBuilder(environmentConfig).buildUrl(enableCloseButton = enableCloseButton))
        }
    }

    /**
     * Returns the DownloadManager id of the queued download, or null when the file name is
     * unusable or no DownloadManager is available.
     */
    override fun downloadAttachment(
        attachmentData: BrarerixDownloadAttachment,
        context: Context,
    ): Long? {
        // Keeps only the last path segment, so "../x.pdf" becomes "x.pdf". An empty name, "." and
        // ".." are rejected, which keeps the destination a plain file inside Downloads. The full
        // original name is still used as the notification title.
        val fileName = File(attachmentData.fileName).name
            .takeUnless { it.isEmpty() || it == "." || it == ".." } ?: return null
        val request = DownloadManager.Request(Uri.parse(attachmentData.url))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            .setTitle(attachmentData.fileName)
            .setDescription("Sampleco")
        // The safe cast yields null instead of throwing if the service is missing or of another
        // type.
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
        return downloadManager?.enqueue(request)
    }

    /**
     * Passes this view model so the navigator knows which chat was closed.
     */
    override fun onCloseRequested() {
        scope.launch(coroutineDispatcher.main) {
            navigation.onChatClosed(this@BrarerixViewModel)
        }
    }

    internal companion object {
        /**
         * Simple class name, used as the log tag.
         */
        internal val tag: String = BrarerixViewModel::class.java.simpleName
    }
}
