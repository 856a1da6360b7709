/*
 * Selects how ScrollWithFooter's body area scrolls, if at all.
 */
package app.checkbox

enum class ScrollMode {
    SCROLLABLE,
    /**
     * Pads scrolling content by the measured footer height.
     */
    SCROLLABLE_OVERFLOW,
    NOT_SCROLLABLE,
}
