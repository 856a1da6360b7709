/*
 * Holds the garage city search text and its city results, both initially empty.
 */
package app.garage.search

import app.core.Result
import app.garage.data2.GarageCity

data class GarageSearchLocationViewData(var search: String = "",
                                        var cities: Result<List<GarageCity>> = Result.empty())
