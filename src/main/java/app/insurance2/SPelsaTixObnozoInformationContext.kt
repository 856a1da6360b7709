/*
 * Pairs an insurer name with a contract number as an immutable value.
 */
package app.insurance2

data class PelsaTixObnozoInsurerContract(
    val insurerName: String,
    val contractNumber: String,
)
