/*
 * Marks quote steps as search navigators and adds no members.
 */
package quote.step

import search2.SearchNavigator

interface QuoteStep : SearchNavigator
