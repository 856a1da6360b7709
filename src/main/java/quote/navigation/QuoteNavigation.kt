/*
 * Marks quote navigation as a SearchNavigator without adding any members of its own.
 */
package quote.navigation

import search2.SearchNavigator

interface QuoteNavigation : SearchNavigator
