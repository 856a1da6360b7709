/*
 * Claim storage slot holding the chosen animal type, or null when unset.
 */
package animal.declaration

import claim2.ClaimStorage

interface AnimalTypeStore : ClaimStorage {
    fun getValue(): AnimalType?

    fun setValue(value: AnimalType?)
}
