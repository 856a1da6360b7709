/*
 * Lays out the profile screen from one view state inside a scrolling container whose footer hosts
 * snackbars. The scroll body stacks the header, the members section and the actions in that order,
 * all fed from viewState.viewData, and user actions leave through the callback parameters. The
 * footer reacts to two sources: the state's toast data, shown as a short snackbar, and
 * SharedState.value, rendered as an error message when it holds a generic profile error.
 */
package app.profile.ui

import analytics.EventHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter
import app.checkbox.SharedState
import app.checkbox.showToast
import app.map.showErrorMessage
import app.profile4.ProfileError
import app.profile4.ProfileMemberViewData
import app.profile4.ProfileSection
import app.profile4.ProfileViewState as ProfileState
import app.theme.AppColors
import app.tracking2.TrackerView
import kotlinx.coroutines.launch

@Composable
fun ProfileContent(
    viewState: ProfileState,
    eventHandler: EventHandler? = null,
    onHeaderAction: () -> Unit = {},
    onActionClick: (ProfileSection) -> Unit = {},
    onToastDismiss: () -> Unit = {},
    onMemberClick: (ProfileMemberViewData) -> Unit
) {
    ScrollWithFooter(
        verticalArrangement = Arrangement.Top,
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        horizontalPadding = Dp(0f),
        topSpacing = Dp(0f),
        backgroundColor = AppColors.palette14,
        bottomContent = {
            val toastData = viewState.toastViewData
            val snackbarHostState = remember { SnackbarHostState() }
            val coroutineScope = rememberCoroutineScope()
            SnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier
            ) {
                // This error comes from SharedState.value rather than from viewState, and it is
                // evaluated inside the snackbar host's content slot.
                val sharedState = SharedState.value
                if (sharedState is ProfileError) {
                    when (sharedState) {
                        is ProfileError.GenericError -> {
                            showErrorMessage(
                                sharedState.error,
                                eventHandler,
                                TrackerView.FACTORY.getPage()
                            )
                        }
                    }
                }
            }
            val hasToast = toastData != null
            // A new toast replaces the visible one before being shown
            LaunchedEffect(hasToast) {
                // The effect is keyed on hasToast, not on the toast itself, so it reruns only when
                // a toast appears or disappears. Swapping one non-null toast for another does not
                // restart it.
                if (hasToast) {
                    snackbarHostState.currentSnackbarData?.dismiss()
                    // If the caller clears toastData in response, hasToast flips back to false, so
                    // the next toast that arrives starts the effect again.
                    onToastDismiss()
                    // The snackbar is launched in the remembered composition scope instead of
                    // being awaited inside the effect. A restart of the effect therefore does not
                    // cancel a snackbar that is already showing.
                    coroutineScope.launch {
                        snackbarHostState.showToast(toastData, SnackbarDuration.Short)
                    }
                }
            }
        }
    ) {
        val viewData = viewState.viewData
        ProfileHeader(
            user = viewData.profile,
            onClick = onHeaderAction
        )
        showMembers(
            members = viewData.members,
            onMemberClick = onMemberClick
        )
        // isAuthenticated is the negation of isAnonymous, so an anonymous profile is passed as
        // unauthenticated.
        renderActions(
            showDebugButton = viewData.displayDebugOptions,
            showSponsorshipButton = viewData.displaySponsorship,
            onProfileActionClick = onActionClick,
            isAuthenticated = !viewData.isAnonymous
        )
    }
}
