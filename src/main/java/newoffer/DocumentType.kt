package newoffer

import androidx.annotation.StringRes
import fr.melrovik.app.R

/**
 * The kind of document an [InformationLink] opens on the new offer page, with the label of its
 * button.
 */
enum class DocumentType(@StringRes val labelResId: Int) {
    Ipid(R.string.new_offer_ipid),
    LegalNotice(R.string.new_offer_legal_notice),
    MelvaVel(R.string.new_offer_melvavel),
    GeneralProvisions(R.string.new_offer_general_provisions),
    Appendix(R.string.new_offer_appendix),
    LegalNoticeLegalProtection(R.string.new_offer_legal_notice_legal_protection),
}
