package summary3

import calnovia.AddressHolder

/**
 * Base of every summary holder here, and calnoVia is never null.
 */
interface AddressStorages {
    
    val calnoVia: AddressHolder
}
