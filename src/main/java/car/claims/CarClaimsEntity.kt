/*
 * Holds one optional integer per car claim category, split by material or corporal and by
 * responsibility, with each defaulting to null.
 */
package car.claims

data class CarClaimsEntity(
    val materialResponsible: Int? = null,
    val corporalResponsible: Int? = null,
    val materialNotResponsible: Int? = null,
    val corporalNotResponsible: Int? = null,
    val brokenGlass: Int? = null,
    val theft: Int? = null,
    val fire: Int? = null,
    val otherDamage: Int? = null
)
