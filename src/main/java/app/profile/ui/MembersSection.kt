/*
 * Renders a titled section of profile members under a divider, and renders nothing when the list
 * is empty. Each member becomes a full-width white clickable surface holding an avatar, the name
 * and a trailing tinted icon. A tap hands that member back through onMemberClick, so the caller
 * decides what a selection does.
 */
package app.profile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.checkbox.Avatar
import app.checkbox.drawDivider
import app.profile4.ProfileMemberViewData
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography
import app.ui.cardselect.ContentWidgets.surfaceWithDefaults

@Composable
fun showMembers(
    members: List<ProfileMemberViewData>,
    onMemberClick: (ProfileMemberViewData) -> Unit
) {
    // The divider sits inside the empty check too, so an empty list leaves no stray divider or
    // blank header in the parent layout.
    if (members.isNotEmpty()) {
        drawDivider()
        Column(
            modifier = Modifier
                .background(AppColors.palette13)
                .padding(horizontal = Dimens.contentPadding)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 24dp spacers here, after the title and after the last card frame the whole
            // section, while the gaps between cards come from the 16dp spacer inside the loop.
            Spacer(modifier = Modifier.height(Dp(24f)))
            Text(
                text = stringResource(2131955147),
                style = Typography.titleSmall
            )
            Spacer(modifier = Modifier.height(Dp(24f)))

            // A gap goes before every card except the first, so three members give two 16dp
            // spacers and no extra space directly under the title.
            members.forEachIndexed { index, member ->
                if (index > 0) {
                    Spacer(modifier = Modifier.height(Dp(16f)))
                }
                // The click lambda captures this iteration's member, so each surface reports its
                // own entry even though all of them share one callback.
                surfaceWithDefaults(
                    modifier = Modifier.fillMaxWidth(),
                    containerColor = Color.White,
                    onClick = { onMemberClick(member) }
                ) {
                    Row(
                        modifier = Modifier.padding(Dp(16f)),
                        horizontalArrangement = Arrangement.spacedBy(Dp(16f)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Avatar shows the upper-cased first letter of the member's name
                        Avatar(
                            initials = member.name.take(1).uppercase(),
                            color = member.avatarColor
                        )
                        Text(
                            text = member.name,
                            style = Typography.titleMedium
                        )
                        // The weighted spacer takes up the leftover row width, which pushes the
                        // icon to the end of the row however short or long the name is.
                        Spacer(modifier = Modifier.weight(1f))
                        Icon(
                            painter = painterResource(2131230949),
                            contentDescription = null,
                            tint = AppColors.palette16
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(Dp(24f)))
        }
    }
}
