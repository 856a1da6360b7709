/*
 * Loading and error flags, both false unless passed in.
 */
package floor.state

data class FloorViewState(
    val loading: Boolean = false,
    val error: Boolean = false
) {
    override fun toString() = "HQFloorViewState(loading=$loading, error=$error)"
}
