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

/**
 * Diameters of the round initials avatar.
 */
enum class AvatarSize(val diameter: Dp) {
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
            .background(color.background),
        contentAlignment = Alignment.Center,
    ) {
        if (initials != null) {
            Text(text = initials, color = Color(0xFF1F1F1F), fontSize = (size.diameter.value * 0.4f).sp)
        }
    }
}

private val AvatarColor.background: Color
    get() = when (this) {
        AvatarColor.Purple -> Color(0xFFC9B8F5)
        AvatarColor.Yellow -> Color(0xFFFFE08A)
        AvatarColor.Cyan -> Color(0xFFA6E6F0)
        AvatarColor.Green -> Color(0xFFB5E3B0)
        AvatarColor.Orange -> Color(0xFFFFC59E)
        AvatarColor.Grey -> Color(0xFFD9D9D9)
    }
