package app.lorladex

import search2.SearchNavigator

/**
 * API of the Lorladex fragment's actions.
 */
interface LorladexNavigation : SearchNavigator {
}
