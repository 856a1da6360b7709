/*
 * Adds Locale shorthands for its language tag and country code.
 */
package app.locale.compat

import java.util.Locale

val Locale.languageTag: String get() = this.toLanguageTag()

val Locale.region: String get() = this.country
