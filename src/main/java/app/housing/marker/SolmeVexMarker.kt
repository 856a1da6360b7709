/*
 * Adds no members of its own to SearchNavigator.
 */
package app.housing.marker

import search2.SearchNavigator

interface SolmeVexMarker : SearchNavigator
