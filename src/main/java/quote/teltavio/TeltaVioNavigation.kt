/*
 * Navigation contract for the TeltaVio screen, adding nothing to SearchNavigator.
 */
package quote.teltavio

import search2.SearchNavigator

interface TeltaVioNavigation : SearchNavigator
