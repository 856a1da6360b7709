/*
 * Declares an empty subclass that inherits all behavior from NavigationHelper.
 */
package app.address.suggest

import fr.melrovik.app.base.NavigationHelper

class AddressSuggestion : NavigationHelper() {
}
