/*
 * Turns each kind of Exclusion into a QuoteExclusionContext card for display. createCard is the
 * single public entry point: it switches on the Exclusion subtype and passes the exclusion's code,
 * plus any value it carries, to one private builder for that kind. Each builder switches again on
 * the code and assembles a QuoteExclusionDeclaration (optional lead text, optional typed middle
 * part, closing text), sometimes with QuoteExclusionTips. Every string is resolved through the
 * Context when the card is built. The constructor's navigationTitle goes on every card, and
 * fromOffer matters only for the count card, where it decides whether tips are shown.
 */
package app.quote.exclusion

import android.content.Context
import app.bonus.rules.BonusRuleException
import app.disaster.rules.DisasterCode
import app.disaster3.SdqDisasterData
import app.quote.exclusion2.QuoteExclusionChoiceData
import app.quote.exclusion2.QuoteExclusionContext
import app.quote.exclusion2.QuoteExclusionDeclaration
import app.quote.exclusion2.QuoteExclusionTips
import app.quote.exclusion2.QuoteExclusionDeclaration.QuoteExclusionType
import app.text2.formatDecimal
import driver.licence.rules.LicenceError as LicenceRuleError
import errorcode.ErrorCode
import insurance.welvemex.WelveMexError
import quote.exclusion4.ExclusionError
import quote.exclusion5.Exclusion
import quote.exclusion5.ExclusionException
import sdq.relationship.RelationshipType
import fr.melrovik.app.R

/**
 * The class keeps no state beyond its constructor values, so one instance can map any number of
 * exclusions, and each call's result depends only on the exclusion passed in.
 */
class ExclusionCardMapper (private val navigationTitle: Int,
                           private val context: Context,
                           private val fromOffer : Boolean) {

    companion object {
        const val MAX_ROWS = 8
    }

    /**
     * Each when in this class returns its value and has no else branch, so the compiler requires
     * every case of the subject type to be listed. Adding a case to ExclusionError, or to any code
     * type used below, stops the build until a matching branch is written.
     */
    private fun buildQuoteCard(exclusion: ExclusionError) =
            when(exclusion) {

                ExclusionError.DefaultExclusionError -> {

                    // Tips are built from a resource id, not a resolved string, so no text is
                    // looked up for them here.
                    val tips = QuoteExclusionTips(R.string.exclusion_quote_tips)
                    // Citation receives the exclusion_quotes resource id itself, while the lead
                    // and end texts around it are resolved strings.
                    val declaration = QuoteExclusionDeclaration(
                            context.getString(R.string.exclusion_quote_declaration),
                            QuoteExclusionType.Citation(R.string.exclusion_quotes),
                            context.getString(R.string.exclusion_quote_end))
                    QuoteExclusionContext(navigationTitle,
                            context.getString(R.string.enough_information_needed),
                            declaration,
                            tips)
                }
            }

    /**
     * ErrorCode.Generic is the only code this builder lists. Its tips come from
     * exclusion_policy_ended_declaration_1, and the declaration ends with the _2 string after
     * citing exclusion_policy_ended_citation.
     */
    private fun buildPolicyCard(exclusion: ErrorCode) =
            when(exclusion) {

                ErrorCode.Generic -> {
                    val declaration = QuoteExclusionDeclaration(
                            context.getString(R.string.exclusion_declaration),
                            QuoteExclusionType.Citation(R.string.exclusion_policy_ended_citation),
                            context.getString(R.string.exclusion_policy_ended_declaration_2))

                    val tips = QuoteExclusionTips(R.string.exclusion_policy_ended_declaration_1)

                    QuoteExclusionContext(navigationTitle, context.getString(R.string.enough_information_needed), declaration, tips)
                }
            }

    /**
     * Each DisasterCode picks its own lead and end strings, plus the one count from disastersData
     * shown in a Segmented middle part. Nullable counts fall back to 0 before toString, so a null
     * theft shows "0" and a theft of 3 shows "3". totalAmount is turned to text with no fallback.
     * No disaster card has tips.
     */
    private fun buildDisasterCard(exclusion: DisasterCode, disastersData: SdqDisasterData) =
            when(exclusion) {

                // FirstCountCode, FourthCountCode and FifthCountCode all show corporalResponsible
                // and differ only in their lead and end strings.
                DisasterCode.FirstCountCode -> {
                    val declaration = QuoteExclusionDeclaration(
                            context.getString(R.string.disaster_first_declaration),
                            QuoteExclusionType.Segmented((disastersData.corporalResponsible ?: 0).toString()),
                            context.getString(R.string.disaster_first_end))

                    QuoteExclusionContext(navigationTitle, context.getString(R.string.enough_information_needed), declaration)
                }

                // SecondCountCode shows materialResponsible, as SecondaryCountCode below also
                // does.
                DisasterCode.SecondCountCode -> {
                    val declaration = QuoteExclusionDeclaration(
                            context.getString(R.string.disaster_second_declaration),
                            QuoteExclusionType.Segmented((disastersData.materialResponsible ?: 0).toString()),
                            context.getString(R.string.disaster_second_end))

                    QuoteExclusionContext(navigationTitle,  context.getString(R.string.enough_information_needed), declaration)
                }

                // ThirdCountCode is the only disaster case with no middle part: its declaration
                // has a lead and an end text but no count.
                DisasterCode.ThirdCountCode -> {
                    val declaration = QuoteExclusionDeclaration(
                            context.getString(R.string.disaster_third_declaration),
                            null,
                            context.getString(R.string.disaster_corporal_damage_end))

                    QuoteExclusionContext(navigationTitle,  context.getString(R.string.enough_information_needed), declaration)
                }

                DisasterCode.FourthCountCode -> {
                    val declaration = QuoteExclusionDeclaration(
                            context.getString(R.string.disaster_fourth_declaration),
                            QuoteExclusionType.Segmented((disastersData.corporalResponsible ?: 0).toString()),
                            context.getString(R.string.disaster_fourth_end))

                    QuoteExclusionContext(navigationTitle, context.getString(R.string.enough_information_needed), declaration)
                }

                DisasterCode.FifthCountCode -> {
                    val declaration = QuoteExclusionDeclaration(
                            context.getString(R.string.disaster_fifth_declaration),
                            QuoteExclusionType.Segmented((disastersData.corporalResponsible ?: 0).toString()),
                            context.getString(R.string.disaster_fifth_end))

                    QuoteExclusionContext(navigationTitle, context.getString(R.string.enough_information_needed), declaration)
                }

                // SixthCountCode and LossCode both show the theft count, each with its own texts.
                DisasterCode.SixthCountCode -> {
                    val declaration = QuoteExclusionDeclaration(
                            context.getString(R.string.disaster_sixth_declaration),
                            QuoteExclusionType.Segmented((disastersData.theft ?: 0).toString()),
                            context.getString(R.string.disaster_sixth_end))

                    QuoteExclusionContext(navigationTitle, context.getString(R.string.enough_information_needed), declaration)
                }

                // SeventhCountCode is the only case that reads the fire count.
                DisasterCode.SeventhCountCode -> {
                    val declaration = QuoteExclusionDeclaration(
                            context.getString(R.string.disaster_seventh_declaration),
                            QuoteExclusionType.Segmented((disastersData.fire ?: 0).toString()),
                            context.getString(R.string.disaster_seventh_end))

                    QuoteExclusionContext(navigationTitle, context.getString(R.string.enough_information_needed), declaration)
                }

                // ThresholdCode is the only case that reads materialNotResponsible.
                DisasterCode.ThresholdCode -> {
                    val declaration = QuoteExclusionDeclaration(
                            context.getString(R.string.disaster_threshold_declaration),
                            QuoteExclusionType.Segmented((disastersData.materialNotResponsible ?: 0).toString()),
                            context.getString(R.string.disaster_threshold_end))

                    QuoteExclusionContext(navigationTitle, context.getString(R.string.enough_information_needed), declaration)
                }

                // LengthCode and LengthExceededCode both show totalAmount and differ only in their
                // lead and end strings.
                DisasterCode.LengthCode -> {
                    val declaration = QuoteExclusionDeclaration(
                            context.getString(R.string.disaster_length_declaration),
                            QuoteExclusionType.Segmented(disastersData.totalAmount.toString()),
                            context.getString(R.string.disaster_length_end))

                    QuoteExclusionContext(navigationTitle, context.getString(R.string.enough_information_needed), declaration)
                }

                // Same theft count as SixthCountCode, shown with the loss texts.
                DisasterCode.LossCode -> {
                    val declaration = QuoteExclusionDeclaration(
                            context.getString(R.string.disaster_loss_declaration),
                            QuoteExclusionType.Segmented((disastersData.theft ?: 0).toString()),
                            context.getString(R.string.disaster_loss_end))

                    QuoteExclusionContext(navigationTitle, context.getString(R.string.enough_information_needed), declaration)
                }

                DisasterCode.LengthExceededCode -> {
                    val declaration = QuoteExclusionDeclaration(
                            context.getString(R.string.disaster_length_exceeded_declaration),
                            QuoteExclusionType.Segmented(disastersData.totalAmount.toString()),
                            context.getString(R.string.disaster_length_exceeded_end))

                    QuoteExclusionContext(navigationTitle, context.getString(R.string.enough_information_needed), declaration)
                }

                // Reuses materialResponsible, like SecondCountCode, with the secondary texts.
                DisasterCode.SecondaryCountCode -> {
                    val declaration = QuoteExclusionDeclaration(
                            context.getString(R.string.disaster_secondary_declaration),
                            QuoteExclusionType.Segmented((disastersData.materialResponsible ?: 0).toString()),
                            context.getString(R.string.disaster_secondary_end))

                    QuoteExclusionContext(navigationTitle, context.getString(R.string.enough_information_needed), declaration)
                }
            }

    /**
     * Both bonus rules build the same card shape: the bonus, passed through formatDecimal, sits in
     * a Slider, and the same bonus tips are added. The two rules differ only in their closing page
     * string.
     */
    private fun buildBonusCard(exclusion: BonusRuleException, bonus: Double) =
            when(exclusion) {

                BonusRuleException.FirstRuleException -> {
                    val tips = QuoteExclusionTips(R.string.exclusion_bonus_tips)
                    val declaration =  QuoteExclusionDeclaration(
                            context.getString(R.string.exclusion_bonus_declaration),
                            QuoteExclusionType.Slider(bonus.formatDecimal()),
                            context.getString(R.string.exclusion_bonus_less_sixty_page))

                    QuoteExclusionContext(navigationTitle, context.getString(R.string.enough_information_needed), declaration, tips)
                }

                BonusRuleException.SecondRuleException -> {
                    val tips = QuoteExclusionTips(R.string.exclusion_bonus_tips)
                    val declaration =  QuoteExclusionDeclaration(
                            context.getString(R.string.exclusion_bonus_declaration),
                            QuoteExclusionType.Slider(bonus.formatDecimal()),
                            context.getString(R.string.exclusion_bonus_greater_sixty_page))

                    QuoteExclusionContext(navigationTitle, context.getString(R.string.enough_information_needed), declaration, tips)
                }
            }

    /**
     * The relationship the user picked is shown back as a Choice holding its label and icon. It
     * sits between the shared offer_exclusion_declaration lead and a closing page string chosen by
     * the error.
     */
    private fun buildRelationshipCard(exclusion: WelveMexError, relationship: RelationshipType) =
            when(exclusion) {

                // OtherChoice is the only relationship error that adds tips.
                WelveMexError.OtherChoice -> {

                    val tips = QuoteExclusionTips(R.string.exclusion_relationship_other_tips)

                    val declaration = QuoteExclusionDeclaration(
                            context.getString(R.string.offer_exclusion_declaration),
                            QuoteExclusionType.Choice(QuoteExclusionChoiceData(relationship.label, relationship.icon)),
                            context.getString(R.string.exclusion_relationship_other_page))

                    QuoteExclusionContext(navigationTitle, context.getString(R.string.enough_information_needed), declaration, tips)
                }

                // NotPartner, ParentChoiceForYoungDriver and PartnerChoiceForYoungDriver build the
                // same Choice declaration without tips; only their closing page string tells them
                // apart.
                WelveMexError.NotPartner -> {

                    val declaration = QuoteExclusionDeclaration(
                            context.getString(R.string.offer_exclusion_declaration),
                            QuoteExclusionType.Choice(QuoteExclusionChoiceData(relationship.label, relationship.icon)),
                            context.getString(R.string.exclusion_relationship_not_partner_page))

                    QuoteExclusionContext(navigationTitle, context.getString(R.string.enough_information_needed), declaration)
                }

                WelveMexError.ParentChoiceForYoungDriver -> {

                    val declaration = QuoteExclusionDeclaration(
                            context.getString(R.string.offer_exclusion_declaration),
                            QuoteExclusionType.Choice(QuoteExclusionChoiceData(relationship.label, relationship.icon)),
                            context.getString(R.string.exclusion_relationship_parent_page)
                    )
                    QuoteExclusionContext(navigationTitle, context.getString(R.string.enough_information_needed), declaration)
                }

                WelveMexError.PartnerChoiceForYoungDriver  -> {

                    val declaration = QuoteExclusionDeclaration(
                            context.getString(R.string.offer_exclusion_declaration),
                            QuoteExclusionType.Choice(QuoteExclusionChoiceData(relationship.label, relationship.icon)),
                            context.getString(R.string.exclusion_relationship_other_partner)
                    )
                    QuoteExclusionContext(navigationTitle, context.getString(R.string.enough_information_needed), declaration)
                }
            }

    /**
     * A recent-licence card has no lead text and no middle part, only the closing declaration
     * text, plus the recent-licence tips.
     */
    private fun buildCoverageCard(exclusion: LicenceRuleError) =
            when(exclusion) {

                LicenceRuleError.RecentLicenceError -> {

                    val tips = QuoteExclusionTips(R.string.exclusion_coverage_recent_tips)
                    val declaration = QuoteExclusionDeclaration(null, null, context.getString(R.string.exclusion_coverage_recent_declaration))

                    QuoteExclusionContext(navigationTitle, context.getString(R.string.enough_information_needed), declaration, tips)
                }
            }

    /**
     * value goes into a Slider as plain integer text, so 5 becomes "5". getQuantityString receives
     * max twice: once as the quantity that selects the plural form, and once as the format
     * argument. So max = 1 and max = 3 can select different wordings, each showing its own number.
     */
    private fun buildCountCard(exclusion: ExclusionException, value: Int, max: Int) =
            when(exclusion) {

                ExclusionException.DefaultExclusionError -> {

                    val declaration = QuoteExclusionDeclaration(context.getString(
                            R.string.exclusion_count_declaration),
                            QuoteExclusionType.Slider(value.toString()),
                            context.resources.getQuantityString(R.plurals.exclusion_count_page, max, max))

                    // Tips appear only when the mapper was built with fromOffer set; otherwise the
                    // card gets null for tips.
                    val tips = if (fromOffer) {
                        QuoteExclusionTips(R.string.exclusion_count_offer_tips)
                    } else {
                        null
                    }
                    QuoteExclusionContext(navigationTitle, context.getString(R.string.enough_information_needed), declaration, tips)
                }
            }

    /**
     * Remote exclusions are matched on the exact text of their nested exclusion. Several texts
     * share one page string, such as the seven 07 codes. Any text not listed falls to
     * content_extra_value, the same page as 02001 and 02002, so an unknown code still yields a
     * card instead of failing. Only the closing text of the declaration is set.
     */
    private fun buildTalsaBexCard(quoteExclusion: Exclusion.Remote): QuoteExclusionContext {
        // Matching uses string equality, so a text that differs in case or has extra spaces takes
        // the else page. The when only selects a resource id, which is resolved once below.
        val page = when (quoteExclusion.exclusion.text) {

            "EXCL_AMDT_SECONDARY_DRIVER_02001",
            "EXCL_AMDT_SECONDARY_DRIVER_02002" -> R.string.content_extra_value

            "EXCL_AMDT_SECONDARY_DRIVER_07001",
            "EXCL_AMDT_SECONDARY_DRIVER_07002",
            "EXCL_AMDT_SECONDARY_DRIVER_07003",
            "EXCL_AMDT_SECONDARY_DRIVER_07004",
            "EXCL_AMDT_SECONDARY_DRIVER_07005",
            "EXCL_AMDT_SECONDARY_DRIVER_07006",
            "EXCL_AMDT_SECONDARY_DRIVER_07007" -> R.string.exclusion_secondary_driver_07_page

            /**
             * 03XXX
             */
            "EXCL_AMDT_SECONDARY_DRIVER_03001" -> R.string.exclusion_secondary_driver_03_page

            /**
             * 04XXX
             */
            "EXCL_AMDT_SECONDARY_DRIVER_04001" -> R.string.exclusion_secondary_driver_04_page

            /**
             * 05XXX
             */
            "EXCL_AMDT_SECONDARY_DRIVER_05001" -> R.string.exclusion_secondary_driver_05_page


            /**
             * 06XXX
             */
            "EXCL_AMDT_SECONDARY_DRIVER_06001" -> R.string.exclusion_bonus_less_sixty_page

            /**
             * 08XXX
             */
            "EXCL_AMDT_SECONDARY_DRIVER_08001" -> R.string.exclusion_secondary_driver_08_page


            /**
             * Not handled
             */
            else -> R.string.content_extra_value
        }
        val declaration =  QuoteExclusionDeclaration(
                null,
                null,
                context.getString(page))

        // Unlike the placeholder card, this card keeps the enough_information_needed text.
        return QuoteExclusionContext(navigationTitle, context.getString(R.string.enough_information_needed), declaration)
    }

    /**
     * Used for birthdate exclusions. It shows only content_extra_value and passes null where every
     * other builder here passes the enough_information_needed string.
     */
    private fun buildPlaceholderCard() : QuoteExclusionContext {
        val declaration =  QuoteExclusionDeclaration(
                null,
                null,
                context.getString(R.string.content_extra_value))

        return QuoteExclusionContext(navigationTitle, null, declaration)
    }

    /**
     * Because the when is returned, it must cover every Exclusion subtype. Each branch smart-casts
     * the exclusion and passes only the fields its builder needs; for example, a NumberExclusion
     * hands its code, value and max to buildCountCard. Nothing is cached, so each call builds a
     * new card.
     */
    fun createCard(quoteExclusion: Exclusion) : QuoteExclusionContext {
        return when(quoteExclusion) {

            is Exclusion.NumberExclusion -> {
                buildCountCard(quoteExclusion.exclusion, quoteExclusion.value, quoteExclusion.max)
            }

            is Exclusion.BirthdateExclusion -> {
                // A BirthdateExclusion contributes nothing to the card; any data it holds is
                // ignored here.
                buildPlaceholderCard()
            }

            is Exclusion.RenvoNixExclusion -> {
                buildPolicyCard(quoteExclusion.exclusion)
            }

            is Exclusion.RelationshipExclusion -> {
                // The relationship travels with the exclusion so that the card can show the user's
                // choice.
                buildRelationshipCard(quoteExclusion.exclusion, quoteExclusion.relationship)
            }

            is Exclusion.DrivingElnoLioExclusion -> {
                buildCoverageCard(quoteExclusion.exclusion)
            }

            is Exclusion.NoClaimBonusExclusion -> {
                // The bonus arrives as a Double and is formatted inside buildBonusCard.
                buildBonusCard(quoteExclusion.exclusion, quoteExclusion.value)
            }

            is Exclusion.DisastersExclusion -> {
                // For disasters, value is the whole SdqDisasterData; the builder picks from it the
                // count that matches the code.
                buildDisasterCard(quoteExclusion.exclusion, quoteExclusion.value)
            }

            is Exclusion.TeltaVioExclusion -> {
                buildQuoteCard(quoteExclusion.exclusion)
            }

            is Exclusion.Remote -> {
                // Remote is the only branch that passes the whole exclusion, because its builder
                // reads the nested exclusion text.
                buildTalsaBexCard(quoteExclusion)
            }

        }
    }
}
