/*
 * Shows an error snackbar for a non-null throwable and reports the error to analytics. The effect
 * dismisses any snackbar already shown, calls onToastDisplayed, then displays through showToast on
 * the remembered host state. The host's snackbar slot ignores the snackbar data and draws
 * showErrorMessage for the Throwable that SharedState holds.
 */
package app.map

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R as Rh
import app.authent.login.AuthentUseCase
import app.checkbox.SharedState
import app.checkbox.ErrorToast
import app.checkbox.showToast
import app.housing2.TimeSyncStatus
import app.tracking2.TrackerView
import analytics.EventHandler
import errors2.generateErrorCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun showTokenOrTechnicalError(
    modifier: Modifier = Modifier,
    throwable: Throwable?,
    eventHandler: EventHandler?,
    trackerView: TrackerView = TrackerView.FACTORY.createDefault(),
    duration: SnackbarDuration = SnackbarDuration.Long,
    onToastDisplayed: () -> Unit,
) {
    val toastState: SnackbarHostState = remember { SnackbarHostState() }

    val scope: CoroutineScope = rememberCoroutineScope()

    val displayToast = throwable != null

    SnackbarHost(
        hostState = toastState,
        modifier = modifier,
        snackbar = {
            SharedState.value.let {
                // Nothing is drawn unless SharedState currently holds a Throwable, and the
                // throwable parameter is not read here.
                if (it is Throwable) {
                    showErrorMessage(
                        throwable = it,
                        eventHandler = eventHandler,
                        trackerView = trackerView
                    )
                }
            }
        }
    )

    // The effect is keyed on the Boolean rather than the throwable, so it reruns only when
    // throwable switches between null and non-null. Replacing one exception with another keeps the
    // key true and shows nothing new.
    LaunchedEffect(displayToast) {
        if (displayToast) {
            toastState.currentSnackbarData?.dismiss()
            onToastDisplayed()
            // This runs in the composition scope, not the effect's, so the display is not
            // cancelled when displayToast later turns false and the effect restarts.
            scope.launch {
                toastState.showToast(throwable, duration)
            }
        }
    }
}

@Composable
fun showErrorMessage(
    throwable: Throwable,
    eventHandler: EventHandler?,
    trackerView: TrackerView = TrackerView.FACTORY.createDefault(),
) {
    // A clock sync failure gets its own message and time sync event. Any other throwable gets the
    // generic technical text with its generated error code in brackets.
    val text = when (throwable) {
        is AuthentUseCase.ClockNotSyncedException -> {
            eventHandler?.track(
                event = TrackerView.FACTORY.timeSyncEvent(
                    trackerView = trackerView,
                    timeSyncStatus = TimeSyncStatus.ClockNotSynchronized,
                )
            )
            stringResource(Rh.string.generic_erreur_clock_not_synchronised)
        }

        else -> {
            eventHandler?.track(event = TrackerView.FACTORY.technicalErrorEvent(trackerView = trackerView))
            "${stringResource(Rh.string.generic_erreur_technique)} [${throwable.generateErrorCode()}]"
        }
    }
    ErrorToast(message = { Text(text) })
}
