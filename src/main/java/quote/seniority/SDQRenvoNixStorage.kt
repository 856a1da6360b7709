/*
 * Keeps the flag in one mutable property that is null by default. As a data class, its equals and
 * hashCode follow the current value.
 */
package quote.seniority

data class SDQRenvoNixStorage(
    private var hasRequiredRenvoNix: Boolean? = null
) : RenvoNixStorage {
    override fun hasRequiredRenvoNix(): Boolean? = hasRequiredRenvoNix
    override fun setHasRequiredRenvoNix(hasRequiredRenvoNix: Boolean?) {
        this.hasRequiredRenvoNix = hasRequiredRenvoNix
    }
}
