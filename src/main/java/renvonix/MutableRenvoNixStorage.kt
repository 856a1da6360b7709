/*
 * Storage contract with mutable, nullable month counts for motorbike and car.
 */
package renvonix

import quote.status.Storage

interface MutableRenvoNixStorage: Storage {
    var numberOfMonthMoto: Int?
    var numberOfMonthCar: Int?
}
