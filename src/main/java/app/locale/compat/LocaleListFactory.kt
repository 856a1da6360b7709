/*
 * Picks the platform locale list on API 24 and up, else the compat one.
 */
package app.locale.compat

import android.os.Build

fun createLocaleList(): LocaleListProvider =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) PlatformLocaleListImpl()
    else LocaleListCompatImpl()
