package parking

/**
 * Represents an entity responsible for holding address information.
 */
interface ParkingAddressStore {

    /**
     * Returns the current value of the entered address.
     */
    fun getAddress(): String?

    /**
     * Sets (stores) the current address, along with the second one that should be displayed along with the first one.
     */
    fun setAddress(address: String, additional: String?)

    /**
     * Returns any additional info stored with the address.
     */
    fun getAdditionalInfo(): String?
}
