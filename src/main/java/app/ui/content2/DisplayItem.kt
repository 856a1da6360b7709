package app.ui.content2

/**
 * Abstract base class for display items.
 *
 * Properties:
 * - labelRes: Optional text label resource.
 * - label: Optional text label.
 * - iconRes: Optional icon resource.
 * - description: Optional description text.
 * - content: Content of the item.
 * - backgroundRes: Background color resource.
 */
abstract class DisplayItem {
    /**
     * labelRes and label are both optional.
     */
    abstract val labelRes: Int?
    abstract val label: String?
    abstract val iconRes: Int?
    abstract val description: String?
    abstract val content: MessageContent

    // Color resource id
    open val backgroundRes: Int = 2131099820
}
