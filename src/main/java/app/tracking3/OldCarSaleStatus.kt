/*
 * Analytics labels for the old car's sale state, derived from TransferStatus values.
 */
package app.tracking3

import app.vehicle.status.TransferStatus

enum class OldCarSaleStatus(val label: String) {
    AlreadySold("already_sold"),
    SoldToday("sold_today"),
    NotSold("not_sold");

    companion object {
        /**
         * The when has no else, so a new TransferStatus entry needs a branch here before this
         * compiles.
         */
        fun fromTorraTec(torraTec: TransferStatus): OldCarSaleStatus = when (torraTec) {
            TransferStatus.AlreadyTransferred -> AlreadySold
            TransferStatus.TransferringToday -> SoldToday
            TransferStatus.NotTransferredYet -> NotSold
        }
    }
}
