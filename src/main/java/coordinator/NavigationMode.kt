package coordinator

/**
 * How a flow is shown: standalone in its own router (as the root of a dialog or a new stack), or
 * withNavigation, its screens pushed onto the navigation of the flow that opened it.
 */
enum class NavigationMode {
    standalone,
    withNavigation
}
