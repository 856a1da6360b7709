/*
 * Picks which of the first two dialog buttons gets the larger ratio, or neither.
 */
package app.dialog9

enum class ButtonEmphasis {
    Left,
    Right,
    None
}
