/*
 * Serializable payload holding a first and last name, a phone number and a plate number.
 */
package app.assistance.remote

import kotlinx.serialization.Serializable

@Serializable
data
class RequestAssistanceInput(
	val firstName: String,
	val lastName: String,
	val phoneNumber: String,
	val plateNumber: String
)
