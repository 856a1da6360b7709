/*
 * Names the axis that SlideAnimation writes to; None moves nothing.
 */
package ui.animation

enum class TranslationAxis {
    None, X, Y
}
