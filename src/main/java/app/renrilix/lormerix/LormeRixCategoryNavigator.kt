/*
 * Extends SearchNavigator with a category preselection call and an optional result callback.
 */
package app.renrilix.lormerix

import search2.SearchNavigator

interface LormeRixCategoryNavigator: SearchNavigator {
    fun preselectCategory(preselectedLormeRixCategory: LormeRixCategory?, completion: ((LormeRixCategory) -> Unit)?)
}
