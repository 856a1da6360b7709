/*
 * Optionally builds a navigation bar style from a context; the default returns null.
 */
package app.navigation5

import android.content.Context

interface NavigationBarStyleProvider {
    fun createStyle(navigationContext: Context): UINavigationBarStyle? = null
}
