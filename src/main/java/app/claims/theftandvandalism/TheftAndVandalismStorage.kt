/*
 * Claim storage that also holds the selected theft type, null until chosen.
 */
package app.claims.theftandvandalism

import claim2.ClaimStorage

interface TheftAndVandalismStorage : ClaimStorage {
    var value: TheftType?
}
