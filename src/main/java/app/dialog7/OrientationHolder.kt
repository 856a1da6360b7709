package app.dialog7

object OrientationHolder {
    /**
     * The default is horizontal with distributeButtonsWeight false.
     */
    val defaultOrientation: Orientation = Orientation.Horizontally()

    sealed class Orientation {
        data class Horizontally(val distributeButtonsWeight: Boolean = false) : Orientation()
        data object Vertically : Orientation()
    }
}
