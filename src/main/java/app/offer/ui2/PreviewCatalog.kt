/*
 * Holds ready-made composable lambdas that fill the offer view state with sample data and render
 * it through renderOfferScreen. Four of them build a full PriveTecViewState, and each pairs a card
 * type with a top section variant: orderPreview, orderLinkPreview, housePreview and
 * warrantyPreview. The others are smaller: textPreview shows one resource string, scaffoldPreview
 * hands it to Toast, and listPreview hands warrantyPreview to Surface. Each preview is a property
 * holding a lambda, so no view data is built until a caller invokes it inside a composition.
 * Resource strings and today's date are read at that moment and again on every call.
 */
package app.offer.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.checkbox.Toast
import app.helpers.formatDate
import app.helpers.formatDateCompact
import app.offer.viewdata.AMDTOfferHeaderViewData
import app.offer.viewdata.AMDTOfferMemberItemViewData
import app.offer.viewdata.AMDTOfferMembersSectionViewData
import app.offer.viewdata.AMDTOfferViewData
import app.offer.viewdata.AMDTOfferViewState as PriveTecViewState
import app.offer.viewdata.OfferAddressItemViewData
import app.offer.viewdata.OfferCardViewData.FormulaDetails
import app.offer.viewdata.OfferCardViewData.ProductCardViewData
import app.offer.viewdata.OfferHeaderStyle
import app.offer.viewdata.OfferTopSection.EldeTecTopSection
import app.offer.viewdata.OfferTopSection.GaltaLiaTopSection
import app.offer.viewdata.OfferTopSection.BriroNoTopSection
import app.offer.viewdata.OfferTopSection.AlveNexTopSection
import app.text2.formatDateLong
import app.ui.alert.Surface
import java.time.LocalDate
import fr.melrovik.app.R

// Sample composable contents used to preview the offer screens.
object PreviewCatalog {
    /**
     * stringResource can only be called during composition, which is why this is a composable
     * lambda and not a plain String property.
     */
    val textPreview: @Composable () -> Unit = {
        Text(stringResource(R.string.preview_sample_text))
    }

    /**
     * Passes the textPreview lambda itself, not its result, as Toast's content. The string is read
     * only when that lambda is invoked.
     */
    val scaffoldPreview: @Composable () -> Unit = {
        Toast(content = textPreview)
    }

    /**
     * Vehicle offer with a ProductCardViewData card, no guarantees document URL and a null price
     * disclaimer. Its GaltaLiaTopSection holds today's date formatted by formatDateCompact and two
     * addresses, both with the location_pin icon. Each address breaks into two lines at the \n,
     * and the second address has a long first line. The members section lists three people with
     * subscriber, spouse and child roles, and the agent1 image is reused for the first and third.
     * The description string and the date are recomputed each time the lambda runs.
     */
    val orderPreview: @Composable () -> Unit = {
        val offerHeader = AMDTOfferHeaderViewData(
            style = OfferHeaderStyle.Accent,
            cardViewData = ProductCardViewData(
                productImageUrl = R.drawable.aide_pret_oa,
                title = "McLaren F1",
                description = stringResource(R.string.offer_product_description_vehicle),
                priceDisclaimer = null,
                price = 666.6666666666666,
                isHighlighted = false,
            ),
        )

        val dateSwap = GaltaLiaTopSection(
            LocalDate.now().formatDateCompact(),
            listOf(
                OfferAddressItemViewData(
                    iconUrl = R.drawable.location_pin,
                    labelResId = R.string.offer_address_label_main,
                    address = "22 rue du près\n35000 Rennes",
                ),
                OfferAddressItemViewData(
                    iconUrl = R.drawable.location_pin,
                    labelResId = R.string.offer_address_label_secondary,
                    address =
                    "801, Avenue du nom de rue qui ne devrait vraisemblablement pas tenir sur une ligne\n66666 Trifouillis-les-Oies",
                ),
            ),
        )
        val membersSection = AMDTOfferMembersSectionViewData(
            title = R.string.offers_members_section_title,
            members = listOf(
                AMDTOfferMemberItemViewData(
                    profileImageUrl = R.drawable.agent1,
                    fullName = "John Doe",
                    roleLabel = R.string.member_role_subscriber,
                ),
                AMDTOfferMemberItemViewData(
                    profileImageUrl = R.drawable.agent3,
                    fullName = "Jane Doe",
                    roleLabel = R.string.member_role_spouse,
                ),
                AMDTOfferMemberItemViewData(
                    profileImageUrl = R.drawable.agent1,
                    fullName = "Junior Doe",
                    roleLabel = R.string.member_role_child,
                ),
            )
        )
        renderOfferScreen(
            state = PriveTecViewState(
                statusString = R.string.offer_review_status_default,
                offerViewData = AMDTOfferViewData(
                    rentalId = "F1",
                    headerSection = offerHeader,
                    topSection = dateSwap,
                    memberSection = membersSection,
                    confirmLabel = R.string.offer_confirm_label,
                    paymentDisclaimer = R.string.payment_disclaimer,
                )
            )
        )
    }

    /**
     * Same vehicle offer as orderPreview, but with showDocumentLink = true and a price disclaimer
     * resource. The top section is AlveNexTopSection, which takes only a date and no
     * addresses. The status line reuses the member price disclaimer string.
     */
    val orderLinkPreview: @Composable () -> Unit = {
        val offerHeader = AMDTOfferHeaderViewData(
            style = OfferHeaderStyle.Accent,
            guaranteesDocumentUrl = "https://nowhere.io",
            showDocumentLink = true,
            cardViewData = ProductCardViewData(
                productImageUrl = R.drawable.aide_pret_oa,
                title = "McLaren F1",
                description = stringResource(R.string.offer_product_description_vehicle),
                price = 666.6666666666666,
                priceDisclaimer = R.string.member_price_disclaimer,
                isHighlighted = false,
            ),
        )

        val dateSwap = AlveNexTopSection(LocalDate.now().formatDateCompact())
        val membersSection = AMDTOfferMembersSectionViewData(
            title = R.string.offers_members_section_title,
            members = listOf(
                AMDTOfferMemberItemViewData(
                    profileImageUrl = R.drawable.agent1,
                    fullName = "John Doe",
                    roleLabel = R.string.member_role_subscriber,
                ),
                AMDTOfferMemberItemViewData(
                    profileImageUrl = R.drawable.agent3,
                    fullName = "Jane Doe",
                    roleLabel = R.string.member_role_spouse,
                ),
                AMDTOfferMemberItemViewData(
                    profileImageUrl = R.drawable.agent1,
                    fullName = "Junior Doe",
                    roleLabel = R.string.member_role_child,
                ),
            )
        )
        renderOfferScreen(
            state = PriveTecViewState(
                statusString = R.string.member_price_disclaimer,
                offerViewData = AMDTOfferViewData(
                    rentalId = "F1",
                    headerSection = offerHeader,
                    topSection = dateSwap,
                    memberSection = membersSection,
                    confirmLabel = R.string.offer_confirm_label,
                    paymentDisclaimer = R.string.payment_disclaimer,
                )
            )
        )
    }

    /**
     * Housing offer whose card and origin address both use the maison drawable, with a price of
     * 100.00 and the member price disclaimer. EldeTecTopSection takes explicit origin and
     * destination addresses, each with a title formatted by formatDateLong. The origin title is
     * the start of today, and the destination title is one minute before it. So with today at
     * 00:00, the destination shows 23:59 of the previous day, earlier than the origin. The two
     * members have no roleLabel and share the outlined_account_circle image. showDocumentLink is
     * not passed here, unlike in orderLinkPreview.
     */
    val housePreview: @Composable () -> Unit = {
        val offerHeader = AMDTOfferHeaderViewData(
            style = OfferHeaderStyle.Accent,
            guaranteesDocumentUrl = "https://nowhere.io",
            cardViewData = ProductCardViewData(
                productImageUrl = R.drawable.maison,
                title = "Maison 4 pièces",
                description = stringResource(R.string.offer_product_description_house),
                price = 100.00,
                priceDisclaimer = R.string.member_price_disclaimer,
                isHighlighted = false,
            ),
        )
        val dateSwap = EldeTecTopSection(
            originAddress = OfferAddressItemViewData(
                iconUrl = R.drawable.maison,
                labelResId = R.string.offer_address_label_current_address_v4,
                address = "22 rue du près\n35000 Rennes",
            ),
            originTitle = LocalDate.now().atStartOfDay().formatDateLong(),
            destinationAddress = OfferAddressItemViewData(
                iconUrl = R.drawable.nouvelle_destination,
                labelResId = R.string.order_recap_destination_address_label_v2,
                address =
                "801, Avenue du nom de rue qui ne devrait vraisemblablement pas tenir sur une ligne\n66666 Trifouillis-les-Oies",
            ),
            destinationTitle = LocalDate.now().atStartOfDay().minusMinutes(1)
                .formatDateLong(),
        )
        val membersSection = AMDTOfferMembersSectionViewData(
            title = R.string.offer_house_members_section_title,
            members = listOf(
                AMDTOfferMemberItemViewData(
                    profileImageUrl = R.drawable.outlined_account_circle,
                    fullName = "Junior Doe",
                ),
                AMDTOfferMemberItemViewData(
                    profileImageUrl = R.drawable.outlined_account_circle,
                    fullName = "Janette Doe",
                ),
            ),
        )
        renderOfferScreen(
            state = PriveTecViewState(
                statusString = R.string.offer_review_status_house,
                offerViewData = AMDTOfferViewData(
                    headerSection = offerHeader,
                    topSection = dateSwap,
                    memberSection = membersSection,
                    confirmLabel = R.string.offer_confirm_label,
                    paymentDisclaimer = R.string.payment_disclaimer,
                    rentalId = "F1",
                )
            )
        )
    }

    /**
     * Uses FormulaDetails in place of a product card. In this type, priceDisclaimer is a Boolean,
     * here false, and the guarantees come as two string lists: five mandatory and four optional.
     * BriroNoTopSection gets today's date through formatDate rather than formatDateCompact, plus a
     * true flag. paymentDisclaimer is null, which makes this the only full-screen preview without
     * one. The status line reuses member_price_disclaimer, as orderLinkPreview does.
     */
    val warrantyPreview: @Composable () -> Unit = {
        val offerHeader = AMDTOfferHeaderViewData(
            style = OfferHeaderStyle.Accent,
            guaranteesDocumentUrl = "https://nowhere.io",
            cardViewData = FormulaDetails(
                formulaName = "Essentiel",
                price = 666.6666666666666,
                priceDisclaimer = false,
                mandatoryGuarantees = listOf(
                    "Garantie 1",
                    "Garantie 2",
                    "Garantie 3",
                    "Garantie 4",
                    "Garantie 5",
                ),
                optionalGuarantees = listOf(
                    "Garantie 6",
                    "Garantie 7",
                    "Garantie 8",
                    "Garantie 9",
                ),
            ),
        )

        val dateSwap = BriroNoTopSection(LocalDate.now().formatDate(), true)
        val membersSection = AMDTOfferMembersSectionViewData(
            title = R.string.offers_members_section_title,
            members = listOf(
                AMDTOfferMemberItemViewData(
                    profileImageUrl = R.drawable.agent1,
                    fullName = "John Doe",
                    roleLabel = R.string.member_role_subscriber,
                ),
                AMDTOfferMemberItemViewData(
                    profileImageUrl = R.drawable.agent3,
                    fullName = "Jane Doe",
                    roleLabel = R.string.member_role_spouse,
                ),
                AMDTOfferMemberItemViewData(
                    profileImageUrl = R.drawable.agent1,
                    fullName = "Junior Doe",
                    roleLabel = R.string.member_role_child,
                ),
            )
        )
        renderOfferScreen(
            state = PriveTecViewState(
                statusString = R.string.member_price_disclaimer,
                offerViewData = AMDTOfferViewData(
                    rentalId = "F1",
                    headerSection = offerHeader,
                    topSection = dateSwap,
                    memberSection = membersSection,
                    confirmLabel = R.string.offer_confirm_label,
                    paymentDisclaimer = null,
                )
            )
        )
    }

    /**
     * Passes the warrantyPreview lambda as Surface's content, so this preview and warrantyPreview
     * share one definition of the warranty data. Any edit to warrantyPreview changes both.
     */
    val listPreview: @Composable () -> Unit = {
        Surface(content = warrantyPreview)
    }
}
