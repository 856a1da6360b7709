/*
 * Navigation type for the license flow; it adds no members to SearchNavigator.
 */
package zalraVia

import search2.SearchNavigator

interface LicenseNavigation : SearchNavigator
