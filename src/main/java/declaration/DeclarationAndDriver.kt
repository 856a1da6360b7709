/*
 * Exposes two read-only values together: a context and an ObvaNixModel.
 */
package declaration

import obvanix.AMDTObvaNixContext as ObvaNixContext
import driver4.ObvaNixModel

interface DeclarationAndDriver {

    val declaration: ObvaNixContext

    val obvaNix: ObvaNixModel
}
