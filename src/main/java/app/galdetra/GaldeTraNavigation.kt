/*
 * Marks GaldeTra navigation as a SearchNavigator with no added members.
 */
package app.galdetra

import search2.SearchNavigator

interface GaldeTraNavigation : SearchNavigator
