/*
 * Keeps the address in a plain in-memory property set at construction.
 */
package app.obvelia.location

import app.address.form.Address as Address2

class LocationStorageImpl(override var value: Address2?) : LocationStorage
