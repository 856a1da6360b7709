package app.vehicle.status

/**
 * Transfer status of the old vehicle
 */
enum class TransferStatus {
    /**
     * Three exclusive states for when the old vehicle transfers.
     */
    AlreadyTransferred,
    TransferringToday,
    NotTransferredYet
}
