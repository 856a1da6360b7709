/*
 * Extends ClaimStorage with two nullable yes/no answers: other damages and theft.
 */
package app.damages

import claim2.ClaimStorage

interface DamagesAccess : ClaimStorage {
  var otherDamages: Boolean?
  var theft: Boolean?
}
