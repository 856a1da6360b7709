/*
 * Models the sections a claim summary screen is built from, as a closed set so renderers can match
 * every kind exhaustively. Titles, icons and flags are Android resource ids, while names, dates
 * and descriptions arrive as preformatted strings; only the actor appointment stays a
 * LocalDateTime. Declaration and text sections carry SummaryItem rows.
 */
package summary

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.time.LocalDateTime
import androidx.compose.ui.graphics.Color

sealed class SummarySection {

    data class ClaimInfoSection(
        @StringRes val title: Int,
        @StringRes val nature: Int?,
        val natureDescription: String?,
        @DrawableRes val natureIcon: Int?,
        val claimDate: String?,
        val address: String,
    ) : SummarySection()

    data class ContractInfoSection(
        @StringRes val title: Int,
        @DrawableRes val contractIcon: Int,
        val contractTitle: String?,
        val contractSubtitle: String?,
        val contractDescription: String?,
    ) : SummarySection()

    data class DeclarationSection(
        val items: List<SummaryItem>,
    ) : SummarySection()

    data class CarDamagesSection(val description: String) : SummarySection()

    /**
     * actorType, actorImage and flag have no defaults, so flag must be passed explicitly, even as
     * null.
     */
    data class ActorInfoSection(
        @DrawableRes val icon: Int? = null,
        val iconTint: Color? = null,
        @StringRes val title: Int? = null,
        @StringRes val actorType: Int,
        val actorName: String? = null,
        val actorDescription: String? = null,
        @DrawableRes val actorImage: Int,
        @StringRes val flag: Int?,
        val appointment: LocalDateTime? = null,
    ) : SummarySection()

    data class TextSection(
        @DrawableRes val icon: Int? = null,
        val title: String,
        val textBlocks: List<SummaryItem> = emptyList(),
    ) : SummarySection() {

        /**
         * Shortcut for a text section with one row; content is wrapped in a one-element list.
         */
        constructor(
            @DrawableRes icon: Int? = null,
            title: String,
            content: SummaryItem,
        ) : this(
            icon,
            title,
            listOf(content),
        )
    }
}
