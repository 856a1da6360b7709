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
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.Typography

/**
 * A member's avatar: the letter given (a null one draws none) centred on a 40dp circle of the
 * member's avatar colour.
 */
@Composable
fun LetterAvatar(
    modifier: Modifier = Modifier,
    text: String?,
    color: AvatarColor,
) {
    Box(
        modifier = modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(color.fill()),
        contentAlignment = Alignment.Center,
    ) {
        // Only the purple fill is dark enough for a white letter.
        Text(
            text = text.orEmpty(),
            color = if (color == AvatarColor.Purple) AppColors.palette13 else AppColors.palette19,
            style = Typography.titleMedium,
        )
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
