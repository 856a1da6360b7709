package app.refresh

import search2.SearchNavigator

/**
 * As a fun interface, SearchNavigator may add no abstract members, so a lambda supplies refresh.
 */
fun interface RefreshableListener : SearchNavigator {
    fun refresh()
}
