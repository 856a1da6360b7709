/*
 * Shows the appointment list full-screen inside a Scaffold, with a primary button pinned in the
 * bottom bar. The Scaffold's inner padding, which accounts for that bar, is passed down to
 * AppointmentContent as its contentPadding.
 */
package appointment4

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.appointments3.AppointmentListViewState
import app.appointments3.AppointmentViewData
import app.dialog5.loadingButtonPrimary
import app.theme.Dimens

/**
 * All three callbacks default to no-ops, so callers may leave any of them out; onRetry and onEvent
 * pass straight through to AppointmentContent, while onDismiss is wired only to the bottom button.
 */
@Composable
fun AppointmentRender(
    viewData: AppointmentListViewState,
    onRetry: () -> Unit = { },
    onEvent: (AppointmentViewData) -> Unit = { },
    onDismiss: () -> Unit = { },
) {
    // The bottom button fills the width less medium padding on each side, and every tap calls
    // onDismiss directly.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = {
            loadingButtonPrimary(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Dimens.paddingMedium),
                text = stringResource(2131951827),
                onClick = onDismiss,
            )
        },
    ) { padding ->
        AppointmentContent(
            viewState = viewData,
            contentPadding = padding,
            onRetry = onRetry,
            onEvent = onEvent,
        )
    }
}
