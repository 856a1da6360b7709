/*
 * Claim storage contract that also holds an optional BravoNorArea selection.
 */
package bravonor

import claim2.ClaimStorage
import windshield.damage.area.BravoNorArea

interface BravoNorStore : ClaimStorage {
    var bravoNorArea: BravoNorArea?
}
