/*
 * Declares equality and completeness checks for Address2 values.
 */
package app.address.match

import app.address.Address2

interface AddressComparator {
    fun sameAddress(address1: Address2?, address2: Address2?): Boolean
    fun isComplete(address: Address2): Boolean
}
