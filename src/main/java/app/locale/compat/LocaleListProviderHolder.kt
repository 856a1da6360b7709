/*
 * Holds the one shared provider, built once when this file initializes.
 */
package app.locale.compat

val instance: LocaleListProvider = createLocaleList()
