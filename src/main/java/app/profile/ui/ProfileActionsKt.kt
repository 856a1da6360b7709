/*
 * Renders the profile screen's action rows as Compose UI, grouped into cards separated by 20dp
 * spacers. renderActions decides from its flags which sections appear and hands each one to
 * renderActionItem. renderActionItem draws an icon badge, a title and a trailing image in one
 * clickable row. Each row's icon, title and test tag come from private extension properties on
 * ProfileSection. Clicks are not acted on here: every row passes its own section back through
 * onProfileActionClick.
 */
package app.profile.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.IconBadge
import app.checkbox.drawDivider
import app.profile4.ProfileSection
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography
import app.ui.cardselect.ContentWidgets
import clickable.zones.testTag

/**
 * Draws one full-width row for a section; tapping anywhere in it calls onProfileActionClick with
 * that same section, and the section's testId becomes the row's test tag.
 */
@Composable
private fun renderActionItem(
    actionViewData: ProfileSection,
    onProfileActionClick: (ProfileSection) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onProfileActionClick(actionViewData) }
            .testTag(actionViewData.testId)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The badge's 16dp vertical padding is what spaces rows apart vertically, since the title
        // only adds 8dp above and below.
        IconBadge(
            painter = painterResource(actionViewData.image),
            contentDescription = null,
            modifier = Modifier.padding(vertical = 16.dp),
            tint = AppColors.palette19,
            iconSize = 16.dp,
            size = 30.dp,
            backgroundColor = AppColors.palette14
        )
        // weight(1f) gives the title all width left after the fixed-size badge and trailing image,
        // which pushes the image to the row's end.
        Text(
            text = stringResource(actionViewData.title),
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .weight(1f),
            style = Typography.titleMedium,
        )
        // Trailing image is drawn at 30% opacity with a null content description, so accessibility
        // services treat it as decorative.
        Image(
            painter = painterResource(2131230949),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            alpha = 0.3f,
        )
    }
}

/**
 * Emits up to three cards in this order: an optional sponsorship card, a card with the optional
 * debug row and the settings row, and a card holding either logout or login.
 */
@Composable
fun renderActions(
    showDebugButton: Boolean,
    showSponsorshipButton: Boolean,
    onProfileActionClick: (ProfileSection) -> Unit,
    isAuthenticated: Boolean
) {
    // Leading spacer; since each card is also followed by one, cards sit 20dp apart and 20dp from
    // surrounding content.
    Spacer(
        modifier = Modifier.height(20.dp)
    )

    // When false, both the sponsorship card and its trailing spacer are skipped, so the gap before
    // the settings card stays 20dp rather than doubling.
    if (showSponsorshipButton) {
        ContentWidgets.surface(
            content = {
                renderActionItem(
                    actionViewData = ProfileSection.Sponsorship,
                    onProfileActionClick = onProfileActionClick
                )
            },
            modifier = Modifier
                .padding(horizontal = Dimens.contentPadding)
                .fillMaxWidth(),
            containerColor = AppColors.palette13
        )

        Spacer(
            modifier = Modifier.height(20.dp)
        )
    }

    ContentWidgets.surface(
        content = {
            Column {
                // The debug row and its divider appear together, so the settings row never has a
                // divider above it when debug is off.
                if (showDebugButton) {
                    renderActionItem(
                        actionViewData = ProfileSection.Debug,
                        onProfileActionClick = onProfileActionClick,
                    )
                    drawDivider()
                }

                // Settings is the only row rendered regardless of any flag.
                renderActionItem(
                    actionViewData = ProfileSection.Settings,
                    onProfileActionClick = onProfileActionClick,
                )
            }
        },
        modifier = Modifier
            .padding(horizontal = Dimens.contentPadding)
            .fillMaxWidth(),
        containerColor = AppColors.palette13
    )

    Spacer(
        modifier = Modifier.height(20.dp)
    )

    ContentWidgets.surface(
        content = {
            renderActionItem(
                actionViewData =
                    if (isAuthenticated) {
                        ProfileSection.Logout
                    } else {
                        ProfileSection.Login
                    },
                onProfileActionClick = onProfileActionClick
            )
        },
        modifier = Modifier
            .padding(horizontal = Dimens.contentPadding)
            .fillMaxWidth(),
        containerColor = AppColors.palette13
    )

    Spacer(
        modifier = Modifier.height(20.dp)
    )
}

/**
 * Drawable ids passed to painterResource; because this when has no else branch, adding a
 * ProfileSection value will not compile until a branch is added here and in the two properties
 * below.
 */
private val ProfileSection.image: Int
    get() =
        when (this) {
            ProfileSection.Sponsorship -> 2131231539
            ProfileSection.Debug -> 2131231476
            ProfileSection.Settings -> 2131231476
            ProfileSection.Login -> 2131231533
            ProfileSection.Logout -> 2131231294
        }

/**
 * Tags let UI tests locate a specific action row by its section.
 */
private val ProfileSection.testId: String
    get() =
        when (this) {
            ProfileSection.Sponsorship -> "sponsorship_button"
            ProfileSection.Debug -> "debug_button"
            ProfileSection.Settings -> "settings_button"
            ProfileSection.Login -> "login"
            ProfileSection.Logout -> "logout"
        }

/**
 * String resource ids that stringResource resolves into each row's title.
 */
private val ProfileSection.title: Int
    get() =
        when (this) {
            ProfileSection.Sponsorship -> 2131953173
            ProfileSection.Debug -> 2131956053
            ProfileSection.Settings -> 2131956058
            ProfileSection.Login -> 2131956101
            ProfileSection.Logout -> 2131956054
        }
