/*
 * Claim storage that also remembers the chosen garage repair situation.
 */
package app.garage.repair

import claim2.ClaimStorage

interface SituationStore : ClaimStorage {
    var situation: GarageRepairState?
}
