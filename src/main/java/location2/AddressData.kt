/*
 * Address tree item that is its own parent and is titled by its identifier.
 */
package location2

class AddressData(
    override val identifier: String,
    override val town: String,
    override val zipCode: String
): Address2 {

    override val parent: Address2
        get() = this

    /**
     * For example, town Paris and zip 75001 give "Paris (75001)".
     */
    override val id: String
        get() = "$town ($zipCode)"

    override val title: String
        get() = identifier


}
