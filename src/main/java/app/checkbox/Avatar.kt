package app.checkbox

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

/**
 * Diameters of the round initials avatar.
 */
enum class AvatarSize(val diameter: Dp) {
    Small(24.dp),
    Medium(40.dp),
    ExtraLarge(80.dp),
}

/**
 * A member's round avatar: the circle takes the member's colour and shows the initials centred, at
 * two fifths of the diameter. A null text leaves the circle empty.
 */
@Composable
fun Avatar(
    initials: String?,
    modifier: Modifier = Modifier,
    size: AvatarSize = AvatarSize.Medium,
    color: AvatarColor = AvatarColor.Purple,
) {
    Box(
        modifier = modifier
            .size(size.diameter)
            .clip(CircleShape)
            .background(color.fill()),
        contentAlignment = Alignment.Center,
    ) {
        if (initials != null) {
            // Only the purple fill is dark enough for a white letter.
            Text(
                text = initials,
                color = if (color == AvatarColor.Purple) AppColors.palette13 else AppColors.palette19,
                fontSize = (size.diameter.value * 0.4f).sp,
            )
        }
    }
}

private fun AvatarColor.fill(): Color = when (this) {
    AvatarColor.Purple -> AppColors.palette02
    AvatarColor.Yellow -> AppColors.palette08
    AvatarColor.Cyan -> AppColors.palette06
    AvatarColor.Green -> AppColors.palette24
    AvatarColor.Orange -> AppColors.palette11
    AvatarColor.Grey -> AppColors.palette16
}
