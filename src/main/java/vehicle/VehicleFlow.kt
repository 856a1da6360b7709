/*
 * Adds no members: any vehicle flow is simply a SearchNavigator.
 */
package vehicle

import search2.SearchNavigator

interface VehicleFlow : SearchNavigator
