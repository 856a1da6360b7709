/*
 * Mutable holder implementing the store with one nullable status value.
 */
package insurance5

data class QInsuranceStatusStorage(
    override var value: RenvoNix?
) : InsuranceStatusStore
