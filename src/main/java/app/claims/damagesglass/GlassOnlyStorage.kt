/*
 * Claim storage that also holds the glass-only answer.
 */
package app.claims.damagesglass

import claim2.ClaimStorage

interface GlassOnlyStorage : ClaimStorage {
    var value: Boolean?
}
