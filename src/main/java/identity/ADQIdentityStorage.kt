/*
 * Mutable data class holding a first and last name, both empty by default, as an IdentityStorage.
 */
package identity

data class ADQIdentityStorage(

    override var firstName: String = "",

    override var lastName: String = ""

) : IdentityStorage {

    // region object

    override fun toString(): String =
        "ADQIdentityStorage(firstName=$firstName, lastName=$lastName)"

    // endregion
}
