package app.checkbox

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A member's avatar: the letter given (a null one draws none) on a medium circle of the member's
 * avatar colour.
 */
@Composable
fun LetterAvatar(
    modifier: Modifier = Modifier,
    text: String?,
    color: AvatarColor,
) = Avatar(initials = text, modifier = modifier, color = color)
