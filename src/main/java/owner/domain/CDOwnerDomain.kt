/*
 * Owner details as nullable strings, with data-class value equality and copy.
 */
package owner.domain

data class CDOwnerDomain(
    val firstName: String?,
    val lastName: String?,
    val phoneNumber: String?,
    val email: String?,
    val zipCode: String?,
    val city: String?,
    val insurerName: String?,
    val address: String?
)
