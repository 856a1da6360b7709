/*
 * Declares usage navigation as a SearchNavigator with no members of its own.
 */
package app.quote.carusage

import search2.SearchNavigator

interface UsageNavigation: SearchNavigator
