/*
 * Holds one contract's display data; status may be null, while type is always set.
 */
package app.contract9

data class ContractViewState(
    val id: String,
    val status: ContractStatus?,
    val type: ContractType2,
    val offerName: String,
    val members: List<String>
)
