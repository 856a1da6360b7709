/*
 * Adds a required, non-null children insurance storage to the address contract.
 */
package summary3

import insurance.children.InsuranceStorage

interface HousingStorages : AddressStorages {
    
    val childrenStorage: InsuranceStorage
}
