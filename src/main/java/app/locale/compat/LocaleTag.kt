/*
 * Log tag used when reporting malformed language tags.
 */
package app.locale.compat

val TAG = "Locale"
