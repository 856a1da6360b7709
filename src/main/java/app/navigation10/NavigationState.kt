/*
 * Holds whether back navigation is currently possible.
 */
package app.navigation10

class NavigationState(
    val canNavigateBack: Boolean
)
