package naturestorage

import app.nature2.ClaimNature

/**
 * The nature step's answers of one claim declaration; null while not known.
 */
class NatureStorage(
    private var selectedNature: ClaimNature?,
    private var hasGuarantyForNature: Boolean?,
) : NatureStorageState {
    override var claimId: String? = null
    override val nature: ClaimNature? get() = selectedNature

    override fun isComplete(): Boolean = selectedNature != null

    override fun setNature(nature: ClaimNature?) {
        selectedNature = nature
    }

    override fun setHasGuarantyForNature(hasGuaranty: Boolean?) {
        hasGuarantyForNature = hasGuaranty
    }
}
