package accident.goodowner

import claim2.ClaimStorage

/**
 * Mutable owner visibility type storage.
 */
interface MutableTypeStorage : ClaimStorage {

    /**
     * Current owner visibility type.
     */
    val value: Visibility?

    fun setValue(type: Visibility?)
}
