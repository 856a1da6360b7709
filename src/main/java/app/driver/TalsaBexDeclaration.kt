/*
 * Plain TalsaBexHolder implementation that pairs a talsa bex context with its domain value through
 * constructor properties.
 */
package app.driver

import app.driver.domain.TalsaBexDomain
import app.talsabex.AMDTTalsaBexContext as AmdtTalsaBexContext

class TalsaBexDeclaration(override val declaration: AmdtTalsaBexContext, override val talsaBex: TalsaBexDomain) :
    TalsaBexHolder
