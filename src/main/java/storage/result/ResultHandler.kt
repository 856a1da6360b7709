/*
 * The callback a component implements to receive the result of an information check.
 */
package storage.result

import app.payment9.SCheckInformationResult as CheckInformationResult

interface ResultHandler {
    fun onResult(result: CheckInformationResult)
}
