/*
 * Shows a line of styled text with an inline icon directly after it, and makes it clickable when a
 * handler is given. The annotated string reserves a keyed slot, and the map below gives that slot
 * its size and drawn content. Both are passed to Text together.
 */
package app.checkbox

import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.Typography

@Composable
fun iconText(
    modifier: Modifier = Modifier,
    text: String,
    onClick: (() -> Unit)? = null
) {
    // 1) מגדירים AnnotatedString עם Placeholder
    val textWithIcon = buildAnnotatedString {
        // The text is appended first, so the icon slot always comes after it. The "icon" key must
        // match the key in inlineContent so Text can find the slot's size and content.
        append(text)
        appendInlineContent("icon")
    }

    // 2) ממפים את ה-ID לאייקון בעזרת Placeholder ו-icon()
    val inlineContent = mapOf(
        "icon" to InlineTextContent(
            Placeholder(
                width = 18.sp,
                height = 12.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
        ) { id ->
            LinkHolder.linkContent(id)
        }
    )

    // When onClick is null, no clickable is added, so the text gets neither click handling nor the
    // Button role.
    val clickModifier = if (onClick != null) {
        Modifier.clickable(role = Role.Button, onClick = onClick)
    } else {
        Modifier
    }
    // The caller's modifier comes first, and the click handling is chained after it.
    Text(
        text = textWithIcon,
        style = Typography.titleSmall,
        color = AppColors.palette20,
        modifier = modifier.then(clickModifier),
        inlineContent = inlineContent
    )
}
