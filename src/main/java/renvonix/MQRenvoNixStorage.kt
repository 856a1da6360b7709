/*
 * Data class holding the motorbike and car month counts, both null until set.
 */
package renvonix

data class MQRenvoNixStorage(
    override var numberOfMonthMoto: Int? = null,
    override var numberOfMonthCar: Int? = null
) : MutableRenvoNixStorage
