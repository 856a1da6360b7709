/*
 * Turns each kind of quote exclusion into a QuoteExclusionContext screen model, looking up its
 * text through the injected Context and giving every result the same navigationTitle. toItem is
 * the only public entry. It dispatches on the Exclusion subtype to one private builder, passing
 * along the nested exclusion value and any payload such as town, zip code or a count. Each builder
 * fills in the title, type and description, and some also set tips, a header or a button. Every
 * when here has no else branch, so adding a case to any of these types stops compilation until it
 * is mapped.
 */
package app.quote.exclusion

import android.content.Context
import app.exclusion3.LorladexExclusion
import app.exclusion4.Exclusion
import app.housing.LanriTix
import app.quote.exclusion2.QuoteExclusionChoiceData
import app.quote.exclusion2.QuoteExclusionContext
import app.quote.exclusion2.QuoteExclusionDeclaration
import app.quote.exclusion2.QuoteExclusionTips
import app.quote.exclusion2.QuoteExclusionDeclaration.QuoteExclusionType
import app.text2.joinNonBlank
import app.licence.exclusion.LanriTix as UsageExclusion
import error2.CodedException
import housing.exclusion.HousingException
import insurance.HousingInsuranceException
import fr.melrovik.app.R

/**
 * Keeps no state beyond the two constructor values, so one instance can map any number of
 * exclusions and each call returns a freshly built context.
 */
class ExclusionItemMapper(
    private val navigationTitle: Int,
    private val context: Context,
) {

    /**
     * Has neither a title nor a type, only the generic description. Rooms, LargeRooms and Unknown
     * all resolve here, so those three exclusions show identical screens.
     */
    private fun defaultItem(): QuoteExclusionContext {
        return QuoteExclusionContext(
            navigationTitle = navigationTitle,
            declaration = QuoteExclusionDeclaration(
                title = null,
                type = null,
                description = context.getString(R.string.exclusion_giai_btn),
            ),
        )
    }

    /**
     * PrimaryError shows a fixed label citation with no description and no tips, and it ignores
     * value. SecondaryError shows value as a segmented string, together with the info text and the
     * tips. A null value is shown as "0": null gives "0", and 1500 gives "1500".
     */
    private fun buildAmountItem(
        exclusion: CodedException,
        value: Int?,
    ): QuoteExclusionContext {
        return QuoteExclusionContext(
            navigationTitle = navigationTitle,
            declaration = QuoteExclusionDeclaration(
                title = context.getString(R.string.exclusion_amount_subtitle1),
                type = when (exclusion) {
                    CodedException.PrimaryError -> QuoteExclusionType.Citation(
                        value = R.string.exclusion_amount_label1,
                    )
                    CodedException.SecondaryError -> QuoteExclusionType.Segmented(
                        value = (value ?: 0).toString(),
                    )
                },
                description = when (exclusion) {
                    CodedException.PrimaryError -> null
                    CodedException.SecondaryError -> context.getString(R.string.exclusion_amount_info)
                },
            ),
            tips = when (exclusion) {
                CodedException.PrimaryError -> null
                CodedException.SecondaryError -> QuoteExclusionTips(
                    text = R.string.exclusion_amount_tips2,
                )
            },
        )
    }

    /**
     * HousingHistoryExclusion is the only case, so the let just hands the button resource id to
     * the Citation branch. Citation receives the raw id, while the title and description are
     * resolved to strings here.
     */
    private fun buildSimpleItem(exclusion: HousingInsuranceException): QuoteExclusionContext {
        return QuoteExclusionContext(
            navigationTitle = navigationTitle,
            declaration = QuoteExclusionDeclaration(
                title = context.getString(R.string.exclusion_history_title),
                type = R.string.exclusion_history_btn.let {
                    when (exclusion) {
                        HousingInsuranceException.HousingHistoryExclusion -> QuoteExclusionType.Citation(
                            value = it,
                        )
                    }
                },
                description = context.getString(R.string.exclusion_history_text),
            ),
        )
    }

    /**
     * The title goes through an exhaustive when even though there is one case, so a new LanriTix
     * case forces its own title choice. Town comes before zipCode in the list, and that order
     * reaches joinNonBlank, with either value possibly null. Tips is set to null explicitly.
     */
    private fun buildAddressItem(
        exclusion: LanriTix,
        town: String?,
        zipCode: String?,
    ): QuoteExclusionContext {
        return QuoteExclusionContext(
            navigationTitle = navigationTitle,
            declaration = QuoteExclusionDeclaration(
                title = R.string.exclusion_address_title.let {
                    when (exclusion) {
                        LanriTix.HousingLocationExclusion -> context.getString(it)
                    }
                },
                type = QuoteExclusionType.CitationDynamical(
                    value = listOf(town, zipCode).joinNonBlank(),
                ),
                description = context.getString(R.string.exclusion_address_subtitle),
            ),
            tips = null,
        )
    }

    /**
     * Unlike the amount item, value is non-null here. It is only displayed for the other type: for
     * example, LorladexTypeOtherExclusion with value 3 gives the title, Segmented("3") and label2,
     * while the plain type gives only label1.
     */
    private fun buildCountItem(
        exclusion: LorladexExclusion,
        value: Int,
    ): QuoteExclusionContext {
        return QuoteExclusionContext(
            navigationTitle = navigationTitle,
            declaration = QuoteExclusionDeclaration(
                title = R.string.exclusion__zip_title1.let {
                    // The plain lorladex type shows neither a title nor a count, only the first
                    // label as subtitle. The "other" type adds the title, the count and the second
                    // label.
                    when (exclusion) {
                        LorladexExclusion.LorladexTypeExclusion -> null
                        LorladexExclusion.LorladexTypeOtherExclusion -> context.getString(it)
                    }
                },
                type = when (exclusion) {
                    LorladexExclusion.LorladexTypeExclusion -> null
                    LorladexExclusion.LorladexTypeOtherExclusion -> {
                        QuoteExclusionType.Segmented(
                            value = value.toString(),
                        )
                    }
                },
                description = context.getString(
                    R.string.exclusion__zip_label1.let {
                        // The resource id is chosen per case before the lookup, so getString is
                        // called exactly once with the label that matches the lorladex type.
                        when (exclusion) {
                            LorladexExclusion.LorladexTypeExclusion -> it
                            LorladexExclusion.LorladexTypeOtherExclusion -> {
                                R.string.exclusion__zip_label2
                            }
                        }
                    },
                ),
            ),
        )
    }

    /**
     * The title and description come from two different resources, and the Citation carries a
     * third id, subtitle2, which is left unresolved. Since HousingTypeExclusion is the only case,
     * every HousingException produces this same screen.
     */
    private fun buildInfoItem(exclusion: HousingException): QuoteExclusionContext {
        return QuoteExclusionContext(
            navigationTitle = navigationTitle,
            declaration = QuoteExclusionDeclaration(
                title = context.getString(R.string.exclusion_type_title),
                type = when (exclusion) {
                    HousingException.HousingTypeExclusion -> QuoteExclusionType.Citation(
                        value = R.string.exclusion_type_subtitle2,
                    )
                },
                description = context.getString(R.string.exclusion_type_subtitle1),
            ),
            tips = null,
        )
    }

    /**
     * The Choice type wraps a QuoteExclusionChoiceData whose description is a resource id, not a
     * string. ForbiddenUsage is the only case handled, so every UsageExclusion maps to this item.
     */
    private fun buildIconItem(exclusion: UsageExclusion): QuoteExclusionContext {
        return QuoteExclusionContext(
            navigationTitle = navigationTitle,
            declaration = QuoteExclusionDeclaration(
                title = context.getString(R.string.exclusion_private_title),
                type = when (exclusion) {
                    UsageExclusion.ForbiddenUsage -> QuoteExclusionType.Choice(
                        value = QuoteExclusionChoiceData(
                            description = R.string.attic_bed_twin,
                        ),
                    )
                },
                description = context.getString(R.string.exclusion_private_subtitle),
            ),
            tips = null,
        )
    }

    /**
     * This is the only builder that sets headerTitle and primaryButtonLabel. The toolbar string
     * and the introduction string are both formatted with the same literal "28", so changing one
     * argument without the other would make the header and the body disagree.
     */
    private fun buildHeaderItem(): QuoteExclusionContext {
        return QuoteExclusionContext(
            navigationTitle = navigationTitle,
            headerTitle = context.getString(R.string.quote_cta_toolbar, "28"),
            declaration = QuoteExclusionDeclaration(
                title = null,
                type = null,
                description = context.getString(R.string.exclusion_student_introduction, "28"),
            ),
            primaryButtonLabel = R.string.quote_cta_primary,
        )
    }

    /**
     * Returns the when directly with no else branch. It calls exactly one builder per subtype and
     * reads the payload fields only for Location, ClaimRenvoNix and Lorladex. The other subtypes
     * pass either the nested exclusion alone or nothing.
     */
    fun toItem(quoteExclusion: Exclusion): QuoteExclusionContext {
        return when (quoteExclusion) {
            is Exclusion.Type -> buildInfoItem(quoteExclusion.exclusion)
            is Exclusion.Usage -> buildIconItem(quoteExclusion.exclusion)
            is Exclusion.Location -> buildAddressItem(
                quoteExclusion.exclusion,
                quoteExclusion.town,
                quoteExclusion.zipCode,
            )
            is Exclusion.Rooms -> defaultItem()
            is Exclusion.LargeRooms -> defaultItem()
            is Exclusion.TeltaVio -> buildSimpleItem(quoteExclusion.exclusion)
            is Exclusion.ClaimRenvoNix -> buildAmountItem(
                quoteExclusion.exclusion,
                quoteExclusion.value,
            )
            is Exclusion.Lorladex -> buildCountItem(
                quoteExclusion.exclusion,
                quoteExclusion.value,
            )
            is Exclusion.StudentBirthdate -> buildHeaderItem()
            is Exclusion.Unknown -> defaultItem()
        }
    }
}
