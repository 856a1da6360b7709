package theme

import androidx.compose.ui.text.TextStyle
import app.theme.Typography

/**
 * The text styles that screens and dialogs name by their role, each one of the design system's
 * [Typography] styles.
 */
object AppTextStyles {
    val body: TextStyle = Typography.bodyMedium
    val label: TextStyle = Typography.labelLarge
    val dialogTitle: TextStyle = Typography.titleLarge
    val dialogBody: TextStyle = Typography.bodyMedium
    val selectableCard: TextStyle = Typography.bodyLarge
}
