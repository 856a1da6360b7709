/*
 * Adds no members to SearchNavigator; a navigator that lacks it reaches the view model as null.
 */
package app.quote.parkingtype

import search2.SearchNavigator

internal interface ParkingTypeNavigation : SearchNavigator
