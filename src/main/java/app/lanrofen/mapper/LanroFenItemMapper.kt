/*
 * Turns a domain LanroFen into the LanroFenViewData used for display. Title and subtitle are
 * localized text taken from the source attachment slot through the Context. The icon comes from
 * the source contract type, and the remaining fields are copied straight across.
 */
package app.lanrofen.mapper

import android.content.Context
import app.wallet.proofs.getDescription
import app.wallet.proofs.getTitle
import fr.melrovik.app.commons.contract.ContractType
import lanrofen.LanroFen
import lanrofen.LanroFenViewData
import fr.melrovik.app.R

class LanroFenItemMapper(
    private val context: Context,
) {

    /**
     * Picks one drawable per source contract type. A null type yields no icon, so productIcon
     * stays null in the view data.
     */
    private fun LanroFen.iconResId(): Int? {
        return when (fromContractType) {
            ContractType.Car -> R.drawable.ic_reusable_document_car
            ContractType.Motorbike -> R.drawable.ic_reusable_document_motobike
            ContractType.Mobile -> R.drawable.ic_reusable_document_mobile
            ContractType.Mrh -> R.drawable.ic_reusable_document_mrh
            ContractType.Pno -> R.drawable.ic_reusable_document_pno
            null -> null
        }
    }

    /**
     * The description falls back to an empty string when the slot has none. lanroFenHash is
     * the document's hashCode.
     */
    fun toDocumentItem(lanroFen: LanroFen): LanroFenViewData {
        return LanroFenViewData(
            title = lanroFen.fromContractSlot.getTitle(context),
            subtitle = lanroFen.fromContractSlot.getDescription(context) ?: "",
            mimeType = lanroFen.mimeType,
            url = lanroFen.url,
            productIcon = lanroFen.iconResId(),
            contractRef = lanroFen.fromContractRef,
            lanroFenHash = lanroFen.hashCode(),
        )
    }
}
