package app.screen.data

/**
 * String resources of a help screen: its title, its markdown body and its button's text.
 */
data class ScreenViewData(val title: Int, val body: Int, val buttonText: Int)
