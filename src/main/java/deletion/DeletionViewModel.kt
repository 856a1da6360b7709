/*
 * Handles account deletion in two steps. askDeletion asks the repository whether the profile may
 * delete its account, then either starts the retention step or skips it. delete calls the
 * repository to remove the account; on success it runs the clean on the IO context and then
 * navigates to success. deletionState is false while a delete runs and goes back to true only when
 * it fails.
 */
package deletion

import androidx.lifecycle.ViewModel
import app.clean.session.CleanSessionController
import coroutines.CoroutineContextProvider
import app.deletion.retention.RetentionFragment
import app.deletion.retention.RetentionNavigation
import app.deletion2.DeletionFragment
import app.deletion2.DeletionNavigation
import app.profile.deletion.DeletionRepository
import fr.melrovik.app.App
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class DeletionViewModel(
    private val repository: DeletionRepository,
    private val retentionNavigation: RetentionNavigation,
    private val deletionNavigation: DeletionNavigation,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) : ViewModel() {

    @Inject
    lateinit var deletionUseCase: CleanSessionController

    // False while a deletion request runs; set back to true only if it fails
    private val mutableDeletionState = MutableStateFlow(true)
    val deletionState: StateFlow<Boolean> = mutableDeletionState

    init {
        // After a successful deletion, delete reads the lateinit deletionUseCase, and Kotlin
        // throws UninitializedPropertyAccessException if it is still unset.
        App.dataComponent.injectAdViewModel(this)
    }

    suspend fun askDeletion(fragment: RetentionFragment): Boolean {
        // A failed check returns false without navigating. A true answer starts the retention step
        // and a false one skips it; both of these return true.
        repository.isProfileAllowedToDeleteHisAccount().getOrElse { return false }
            .run { if (this) retentionNavigation.onStepStarted(fragment, this@DeletionViewModel) else retentionNavigation.onSkip(fragment) }
        return true
    }

    suspend fun delete(fragment: DeletionFragment): Boolean {
        mutableDeletionState.update { false }
        // A failed Result counts as false, so the state is restored to true.
        return repository.deleteAccount()
            .getOrElse { false }
            .also {
                if (it) {
                    // The clean finishes before navigation to success, and the state stays false
                    // afterwards.
                    withContext(coroutineContextProvider.ioContext) { deletionUseCase.clean() }
                    deletionNavigation.navigateToSuccess(fragment)
                } else mutableDeletionState.update { true }
            }
    }
}
