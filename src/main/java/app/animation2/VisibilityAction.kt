/*
 * Enumerates four visibility actions: none, hide, show and flip.
 */
package app.animation2

enum class VisibilityAction {
    None,
    Hide,
    Show,
    Flip;
}
