/*
 * Share id with a consume flag; toString prints both fields under its own fixed label.
 */
package contract.landing

data class ShareLandingContext(val shareId: String, val canConsume: Boolean) {
    override fun toString() = "JalleZoLandingContext(" +
                "shareId=$shareId, " +
                "canConsume=$canConsume" +
            ")"
}
