package app.promo.code

import deals.code.DealValueType
import offer.selection.SelectionStore

/**
 * Reads the code entered in the code step from its storage; whether the server applied it is kept
 * there as the code's valid flag. The validation storage is the flow's, handed in beside it.
 */
class PromoCode(
    private val codeStorage: SelectionStore,
    private val validationStorage: FlagStorage,
) : PromoCodeView {
    override val type: DealValueType? get() = codeStorage.getType()
    override val value: Double? get() = codeStorage.getValue()

    override fun getCode(): String? = codeStorage.getCode()

    override fun setApplied(applied: Boolean) {
        codeStorage.setValid(applied)
    }
}
