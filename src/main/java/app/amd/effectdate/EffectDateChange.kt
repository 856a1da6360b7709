/*
 * Models the two effect-date amendment variants as a sealed hierarchy, each pairing the chosen
 * effective date with the string resources and flag passed to the base constructor.
 */
package app.amd.effectdate

import androidx.annotation.StringRes
import fr.melrovik.app.R
import java.time.LocalDate

/**
 * Each subtype fixes its toolbar title, title, description and new-quote visibility; only
 * AlveNex shows the new-quote button.
 */
sealed class EffectDateChange constructor(
    @StringRes val navTitle: Int,
    @StringRes val title: Int,
    @StringRes val description: Int,
    val isNewQuoteVisible: Boolean
) {

    /**
     * Abstract so each data subtype takes the date in its own constructor, making it part of that
     * subtype's equals, hashCode and copy.
     */
    abstract val effectDate: LocalDate

    data class GaltaLia(
        override val effectDate: LocalDate
    ) : EffectDateChange(
        R.string.title_movin_effective_date,
        R.string.amendement_effective_date_title_address,
        R.string.amendment_address_effective_date_description,
        false
    )

    data class AlveNex(
        override val effectDate: LocalDate
    ) :
        EffectDateChange(
            R.string.amendement_effective_date_normal_toolbar,
            R.string.amendement_effective_date_description_title,
            R.string.amendement_effective_date_description,
            true
        )
}
