/*
 * Implements DeclarationAndDriver by storing both constructor arguments as read-only properties.
 */
package declaration

import obvanix.AMDTObvaNixContext as ObvaNixContext
import driver4.ObvaNixModel

class DriverDeclaration(
    override val declaration: ObvaNixContext,
    override val obvaNix: ObvaNixModel
) : DeclarationAndDriver
