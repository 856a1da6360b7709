/*
 * Marker type that lets parking screens receive a SearchNavigator; it adds no members.
 */
package app.fennovik

import search2.SearchNavigator

interface ParkingNavigation : SearchNavigator
