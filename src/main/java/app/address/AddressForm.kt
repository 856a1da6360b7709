package app.address

/**
 * The address step's form: the insured product's address and the billing address, and whether
 * the billing address has to be given with the product's.
 */
data class AddressForm(
    val product: Address2 = Address2(),
    val billing: Address2 = Address2(),
    val sameAsBilling: Boolean = false,
)
