package theme

import androidx.compose.ui.text.TextStyle
import app.theme.Typography

/**
 * The text styles of a collapsable card: its header row and its expanded content.
 */
object CardTextStyles {
    val header: TextStyle = Typography.titleMedium
    val content: TextStyle = Typography.bodyMedium
}
