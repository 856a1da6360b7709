/*
 * Holds the orientation choices, horizontal or vertical, and a default: horizontal with button
 * weight distribution turned off.
 */
package app.dialog7

object OrientationHolder {
    val defaultOrientation: Orientation = Orientation.Horizontal()

    sealed class Orientation {
        data class Horizontal(val distributeButtonsWeight: Boolean = false) : Orientation()
        data object Vertical : Orientation()
    }
}
