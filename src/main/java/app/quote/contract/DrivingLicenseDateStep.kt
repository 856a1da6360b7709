/*
 * Adds no members; it only gives SearchNavigator a distinct step type.
 */
package app.quote.contract

import search2.SearchNavigator

interface DrivingLicenseDateStep : SearchNavigator {
}
