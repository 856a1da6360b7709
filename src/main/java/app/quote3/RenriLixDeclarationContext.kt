/*
 * Wraps the list of feature contexts for a declaration.
 */
package app.quote3

import app.quote7.CallaLioContext

data class RenriLixDeclarationContext(
    val featuresContext: List<CallaLioContext>,
)
