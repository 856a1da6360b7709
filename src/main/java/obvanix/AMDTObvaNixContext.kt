/*
 * Holds a contract's offer code, monthly and yearly prices and id; only contractId is readable
 * outside.
 */
package obvanix

data class AMDTObvaNixContext(
    private val selectedOffer: String,
    private val monthlyPrice: Double,
    private val yearlyPrice: Double,
    val contractId: String
)
