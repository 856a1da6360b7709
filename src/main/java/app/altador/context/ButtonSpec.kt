package app.altador.context

import app.bonus.certificate.RenbeBexStorages

/**
 * What the no-claim bonus certificate request is made from: the contract, the answers kept in the
 * flow's storages, and whether the contract is up for renewal.
 */
data class ButtonSpec(
    val contractId: String,
    val storages: RenbeBexStorages,
    val isRenewal: Boolean,
)
