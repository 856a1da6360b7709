/*
 * Marks vehicle search navigation as a search navigator with no extra calls.
 */
package vehiclesearch2

import search2.SearchNavigator

interface VehicleSearchingNavigation : SearchNavigator
