/*
 * Draws the profile header as a centered column on the header background: an avatar, a name line
 * and, for signed-in users, the email and an invite button. Each part switches on the same three
 * cases: an authenticated user, an anonymous user, and a null user that gets "..." placeholders.
 */
package app.profile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.loadingButtonTertiary
import app.checkbox.Avatar
import app.checkbox.AvatarColor
import app.checkbox.AvatarSize
import app.profile4.ProfileUser
import app.theme.AppTheme
import app.theme.Dimens
import app.theme.Typography
import fr.melrovik.app.R

@Composable
fun ProfileHeader(
    user: ProfileUser?,
    onClick: () -> Unit = {},
) {
    Column(
        modifier =
            Modifier
                .background(AppTheme.colors.headerBackground)
                .padding(Dimens.contentPadding)
                .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Initials are the first character of the name, uppercased, so "alice" gives "A". An empty
        // name gives null, as does an anonymous user, and the avatar then gets no initials.
        val avatarText =
            when (user) {
                is ProfileUser.AuthenticatedUser -> user.name.firstOrNull()?.uppercase()
                is ProfileUser.AnonymousUser -> null
                null -> "..."
            }
        Avatar(
            initials = avatarText,
            size = AvatarSize.ExtraLarge,
            color = AvatarColor.Purple,
        )
        Spacer(Modifier.height(16.dp))

        // Anonymous users see the sign-in prompt text in place of a name.
        val userNameValue =
            when (user) {
                is ProfileUser.AuthenticatedUser -> user.name
                is ProfileUser.AnonymousUser -> stringResource(id = R.string.profile_header_sign_in)
                null -> "..."
            }
        Text(
            text = userNameValue,
            style = Typography.titleSmall,
        )
        Spacer(Modifier.height(8.dp))
        // Only authenticated users get the email and the invite button. onClick is wired to that
        // button alone, so it never fires for anonymous or unknown users.
        when (user) {
            is ProfileUser.AuthenticatedUser -> {
                Text(text = user.email)
                Spacer(Modifier.height(16.dp))
                // isLoading is fixed to false here, so the button never enters its loading state
                // from this header.
                loadingButtonTertiary(
                    isLoading = false,
                    text = stringResource(id = R.string.invite_friends_action),
                    colors = ButtonDefaults.textColors(),
                    testTag = "profile_button",
                    onClick = onClick,
                )
            }
            is ProfileUser.AnonymousUser -> Unit
            null -> Unit
        }
    }
}
