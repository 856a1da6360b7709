/*
 * Renders a profile detail screen in Compose. It shows an avatar built from the name, read-only
 * rows for name, email and phone, and two rows with a link button that report ProfileAction values
 * to the caller. A destructive footer button requests account deletion. Update results arrive as
 * viewState.toastViewData and go to a private snackbar host, which shows them briefly and calls
 * onToastDisplayed so the caller can clear the result.
 */
package app.ui.profile2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import analytics.EventHandler
import app.checkbox.Avatar
import app.checkbox.AvatarColor
import app.checkbox.AvatarSize
import app.checkbox.ErrorToast
import app.checkbox.ScrollMode
import app.checkbox.LeoScrollableContentPage as ScrollableContentPage
import app.checkbox.SuccessToast
import app.checkbox.SharedState
import app.checkbox.showToast
import app.dialog5.AppButtonDefaults as ActionButtonDefaults
import app.dialog5.loadingButtonTertiary as LinkButton
import app.dialog5.loadingButtonSecondary as SecondaryButton
import app.map.showErrorMessage as TokenOrTechnicalErrorToast
import app.profile6.ProfileAction
import app.profile6.ProfileDetailViewState
import app.profile6.ProfileUpdateResult
import app.theme.Typography as AppTypography
import app.theme.AppTheme
import app.tracking2.TrackerView
import kotlinx.coroutines.launch

/**
 * Every user action leaves through onProfileActionClick. If onToastDisplayed keeps its default
 * no-op, the page never clears a result after showing it.
 */
@Composable
internal fun ProfileDetailPage(
    viewState: ProfileDetailViewState,
    eventHandler: EventHandler?,
    onProfileActionClick: (ProfileAction) -> Unit,
    onToastDisplayed: () -> Unit = {},
) {
    ScrollableContentPage(
        footer = {
            SecondaryButton(
                text = stringResource(id = 2131951665),
                colors = ActionButtonDefaults.destructiveColors(),
                onClick = { onProfileActionClick(ProfileAction.DeleteAccount) },
                testTag = "delete_account_button",
            )
        },
        verticalArrangement = Arrangement.Top,
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        toast = {
            ProfileDetailToastHost(viewState.toastViewData, eventHandler, onToastDisplayed)
        },
    ) {
        // The initials are only the first character of name, so name must be non-empty, because
        // first() throws on an empty string. For example, "Ana" gives "A".
        Avatar(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(24.dp),
            initials = viewState.viewData.name.first().toString(),
            size = AvatarSize.ExtraLarge,
            color = AvatarColor.Purple,
        )

        ProfileInfoRow(
            label = stringResource(id = 2131955140),
            value = viewState.viewData.name
        )

        ProfileInfoRow(
            label = stringResource(id = 2131955141),
            value = viewState.viewData.email
        )

        ProfileInfoRow(
            label = stringResource(id = 2131952981),
            value = viewState.viewData.phone
        )

        // Unlike the rows above, this value is a fixed string resource rather than profile data.
        // Passing onClick is what gives the row its link button.
        ProfileInfoRow(
            label = stringResource(id = 2131955131),
            value = stringResource(id = 2131955132),
            testTag = "modify_password_button",
            onClick = { onProfileActionClick(ProfileAction.UpdatePassword) }
        )

        ProfileInfoRow(
            label = stringResource(id = 2131955133),
            value = viewState.viewData.phone,
            testTag = "modify_phone_button",
            onClick = { onProfileActionClick(ProfileAction.UpdatePhoneNumber) }
        )
        Spacer(modifier = Modifier.height(20.dp))
    }
}

@Composable
private fun ProfileDetailToastHost(
    result: ProfileUpdateResult?,
    eventHandler: EventHandler?,
    onToastDisplayed: () -> Unit,
) {
    // Both are remembered so the host state and scope survive recomposition; a fresh
    // SnackbarHostState on each recomposition would lose the toast on screen.
    val toastState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()

    SnackbarHost(hostState = toastState, modifier = Modifier) {
        // The toast shown is the one held by the shared container, not the snackbar data
        val toast = SharedState.value
        // Only ProfileUpdateResult values render anything, and any other shared value leaves the
        // snackbar empty. GenericError passes its error to the shared error toast, tracked against
        // the profile detail view.
        if (toast is ProfileUpdateResult) {
            when (toast) {
                is ProfileUpdateResult.GenericError -> {
                    TokenOrTechnicalErrorToast(toast.error, eventHandler, TrackerView.profileDetail())
                }

                ProfileUpdateResult.PhoneNumberUpdateSuccess -> {
                    SuccessToast(
                        message = { Text(text = stringResource(R.string.profile_detail_phone_number_update_success)) },
                    )
                }

                ProfileUpdateResult.ResetPasswordError -> {
                    ErrorToast(
                        message = { Text(text = stringResource(R.string.profile_detail_reset_password_error)) },
                    )
                }

                ProfileUpdateResult.ResetPasswordSuccess -> {
                    SuccessToast(
                        message = { Text(text = stringResource(R.string.profile_detail_reset_password_success)) },
                    )
                }
            }
        }
    }

    // The effect is keyed on null versus non-null, not on the result itself. Going from null to
    // ResetPasswordSuccess restarts it, but going from ResetPasswordSuccess straight to
    // GenericError does not, so result must return to null between toasts.
    val showToast = result != null

    LaunchedEffect(showToast) {
        if (result != null) {
            // Dismissing first lets the new toast replace a visible one instead of waiting behind
            // it.
            toastState.currentSnackbarData?.dismiss()
            onToastDisplayed()
            // This is launched in the remembered scope rather than the effect's own scope. That
            // way the display is not cancelled when the key flips back to false after the caller
            // clears result.
            coroutineScope.launch {
                toastState.showToast(result, SnackbarDuration.Short)
            }
        }
    }
}

@Composable
private fun ProfileInfoRow(
    label: String,
    value: String,
    testTag: String? = null,
    onClick: (() -> Unit)? = null,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column the remaining width, so the optional button keeps its
        // natural size at the end of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Text(
                text = label,
                color = AppTheme.colors.textSecondary,
                style = AppTypography.bodySmall,
            )

            Text(
                text = value,
                style = AppTypography.bodyLarge,
            )
        }

        // testTag only reaches the button, so a tag given without onClick has no effect.
        if (onClick != null) {
            LinkButton(
                fullWidth = false,
                text = stringResource(id = 2131952979),
                testTag = testTag,
                onClick = onClick,
            )
        }
    }
}
