/*
 * Turns a dismiss request into a back navigation, passing itself as source.
 */
package syvefen.confirmation

class SyveFenViewModel(
    private val navigation: SyveFenNavigation
) {

    fun dismiss() {
        navigation.navigateBack(from = this)
    }
}
