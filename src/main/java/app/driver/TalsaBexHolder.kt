/*
 * Gives read-only access to a talsa bex domain value and its declaration context.
 */
package app.driver

import app.driver.domain.TalsaBexDomain
import app.talsabex.AMDTTalsaBexContext as AmdtTalsaBexContext

interface TalsaBexHolder {

    val talsaBex: TalsaBexDomain

    val declaration: AmdtTalsaBexContext
}
