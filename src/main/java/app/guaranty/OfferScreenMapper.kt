/*
 * Builds the view data for an offer screen (header of offers, coverage choices, guarantee list,
 * documents and price footer) from the shared offer context held by the content provider. Each
 * public build method reads that context once and passes it, with the selected offer id, to
 * private section builders, then bundles their results into one page object. Variability rows can
 * take values picked on screen from a local context, which override the stored selections.
 * Guarantees whose ADN code marks them essential are merged into one grouped entry, both in the
 * guarantee list and in each offer's header card.
 */
package app.guaranty

import android.content.Context
import app.document3.DocumentDomain
import app.document3.DocumentType as DocumentDomainType
import app.guarantee.GuarantyModel
import app.guarantee.GuarantyModelDetail
import app.insurance3.Coverage
import app.insurance3.Variability
import app.offer.lowmileage.LowMileageVelroNia
import app.offer5.NewOfferLocalContext
import app.offers.labels.OfferText
import app.text2.filterHidden
import kotlin.math.abs
import newoffer.DocumentType
import newoffer.GuaranteesViewData
import newoffer.InformationLink
import newoffer.NewOfferBodyInformationViewData
import newoffer.NewOfferBodyVariability
import newoffer.NewOfferBodyVariabilitiesViewData
import newoffer.NewOfferFooterViewData
import newoffer.NewOfferHeaderGuarantee
import newoffer.NewOfferHeaderOption as OfferHeaderOption
import newoffer.NewOfferPageViewData
import newoffer.OfferBodyItem
import newoffer.OfferBodyItem.List as OfferBodyListItem
import newoffer.OfferBodyItem.Item as OfferBodyTextItem
import newoffer.OfferHeaderViewData
import newoffer.OfferPrice
import newoffer.PaymentFrequency
import newoffer.Price
import newoffer.VariabilityHelp
import newoffer.VariabilityState
import newoffer.NewOfferBodyVariabilityValue as VariabilityValue
import offer.context.OfferContext
import offer.price.OfferPrice as OfferPriceDomain
import provider.ContentProvider

/**
 * recommendedOffer must be non-null before any header is built, since getDefaultOffer unwraps it
 * with !! for every offer card.
 */
open class OfferScreenMapper(
    private val storage: ContentProvider,
    private val context: Context,
    open val recommendedOffer: String?,
) {
    /**
     * Full screen build: the local context supplies on-screen variability choices, and
     * isRequestingPrice turns both header prices and footer price into loading placeholders.
     */
    open fun buildOfferScreen(
        localOfferContext: NewOfferLocalContext,
        selectedOffer: String,
        isMonthlyLevy: Boolean,
        additionalDrivers: List<OfferText>,
        isRequestingPrice: Boolean,
    ): NewOfferPageViewData {
        // Read once and passed to every section builder, so all sections of one page come from the
        // same context object.
        val offerContext = storage.content
        val offerList = buildOfferList(
            offerContext = offerContext,
            selectedOffer = selectedOffer,
            isMonthlyLevy = isMonthlyLevy,
            isRequestingPrice = isRequestingPrice,
        )
        val variabilityList = buildVariabilityList(
            offerContext = offerContext,
            localOfferContext = localOfferContext,
            selectedOffer = selectedOffer,
        )
        val coverageSection = buildCoverageSection(
            offerContext = offerContext,
            selectedOffer = selectedOffer,
        )
        val documentSection = buildDocumentSection(
            offerContext = offerContext,
            selectedOffer = selectedOffer,
        )
        val price = buildPriceSection(
            offerContext = offerContext,
            selectedOffer = selectedOffer,
            isMonthlyLevy = isMonthlyLevy,
            isRequestingPrice = isRequestingPrice,
        )

        return NewOfferPageViewData(
            headerViewData = offerList,
            variabilitiesViewData = variabilityList,
            guaranteesViewData = coverageSection,
            informationViewData = documentSection,
            footerViewData = price,
        )
    }

    /**
     * Lighter variant with no local context: prices are never shown as loading, and variability
     * rows show only the values stored in the offer context.
     */
    open fun buildSimpleOfferScreen(
        selectedOffer: String,
        isMonthlyLevy: Boolean,
    ): NewOfferPageViewData {
        val offerContext = storage.content
        val offerList = buildOfferList(
            offerContext = offerContext,
            selectedOffer = selectedOffer,
            isMonthlyLevy = isMonthlyLevy,
            isRequestingPrice = false,
        )
        val coverageSection = buildCoverageSection(
            offerContext = offerContext,
            selectedOffer = selectedOffer,
        )
        val documentSection = buildDocumentSection(
            offerContext = offerContext,
            selectedOffer = selectedOffer,
        )
        val price = buildPriceSection(
            offerContext = offerContext,
            selectedOffer = selectedOffer,
            isMonthlyLevy = isMonthlyLevy,
            isRequestingPrice = false,
        )
        val variabilityList = buildVariabilityListForOffer(
            offerContext = offerContext,
            selectedOffer = selectedOffer,
        )

        return NewOfferPageViewData(
            headerViewData = offerList,
            variabilitiesViewData = variabilityList,
            guaranteesViewData = coverageSection,
            informationViewData = documentSection,
            footerViewData = price,
        )
    }

    /**
     * Same filtering and ordering as buildVariabilityList, but rows keep their stored selected
     * values because no local overrides are looked up.
     */
    private fun buildVariabilityListForOffer(
        offerContext: OfferContext,
        selectedOffer: String,
    ): NewOfferBodyVariabilitiesViewData {
        // An unknown offer id, or an offer without deductibles or coverages, gives an empty row
        // list rather than failing.
        val variabilities = offerContext.variabilities
            .firstOrNull { it.code == selectedOffer }
            ?.getDeductiblesAndCoverages()
            ?.filterHidden()
            ?.sortedWith(VariabilityOrderComparatorAlt())
            .orEmpty()
        return variabilities.map {
            it.toVariability()
        }.let {
            NewOfferBodyVariabilitiesViewData(
                items = it,
            )
        }
    }

    /**
     * Builds variability rows for the selected offer, ordered by their coverage type order, and
     * overlays any value the user picked in the local context.
     */
    private fun buildVariabilityList(
        offerContext: OfferContext,
        localOfferContext: NewOfferLocalContext,
        selectedOffer: String,
    ): NewOfferBodyVariabilitiesViewData {
        val variabilities = offerContext.variabilities
            .firstOrNull { it.code == selectedOffer }
            ?.getDeductiblesAndCoverages()
            ?.filterHidden()
            ?.sortedWith(VariabilityOrderComparator())
            .orEmpty()
        return variabilities.map {
            // The local entry is found by offer code and then by coverage type; if either lookup
            // misses, both override values stay null and toVariability falls back to the stored
            // selection.
            val variabilityValues = localOfferContext.variabilities.firstOrNull { it.code == selectedOffer }
            val variabilities = variabilityValues?.getDeductiblesAndCoverages()
                ?.firstOrNull { vari -> vari.type == it.type }
            val variabilityValue = variabilities?.selectedValue
            val variabilitySubValue = variabilities?.subVariability?.selectedValue
            it.toVariability(
                newValue = variabilityValue,
                newSubValue = variabilitySubValue,
            )
        }.let {
            NewOfferBodyVariabilitiesViewData(
                items = it,
            )
        }
    }

    /**
     * Chooses the row widget by coverage type: toggles for on/off coverages, value pickers for
     * amounts and deductibles, and a picker with a nested sub-picker for kilometer assistance;
     * only all-risks coverage and enhanced indemnity get a help text.
     */
    private fun Variability.toVariability(
        newValue: Any? = null,
        newSubValue: Any? = null,
    ): NewOfferBodyVariability {
        // A non-null newValue always wins over the stored selectedValue; here it is only used by
        // the kilometer assistance branch.
        val value = newValue ?: selectedValue
        return when (type) {
            Coverage.LorladexFacilities,
            Coverage.GlassBreakageVeranda,
            Coverage.HouseGlassBreakage,
            Coverage.LegalProtection,
            Coverage.ReplacementValueElectro,
            Coverage.WineCellar,
            Coverage.Theft,
            Coverage.ElectricityRepairOrEmergency,
            Coverage.BreakdownExtension,
            Coverage.PoolMaterialDamage,
            Coverage.GreenEnergy,
            Coverage.OutdoorTheft,
            Coverage.Squat,
            -> toBooleanVariability(
                newValue = newValue,
            )
            is Coverage.AllRisksCoverage -> toSelectionVariability(
                newValue = newValue,
                help = VariabilityHelp(
                    title = context.getString(2131954661),
                    description = context.getString(2131954660),
                ),
            )
            is Coverage.AllRisksDeductible,
            is Coverage.CarGlassBreakage,
            is Coverage.Deductible,
            is Coverage.DriverProtection,
            is Coverage.FurnitureCapital,
            is Coverage.FurnitureCompensation,
            is Coverage.KilometerAssistanceWaitingPeriod,
            is Coverage.MotoAccessories,
            is Coverage.MotoAllRisksDeductible,
            is Coverage.MotoDriverProtection,
            is Coverage.MotoEquipment,
            Coverage.MotoGapValue,
            is Coverage.ValuableObjectCapital,
            is Coverage.VehicleContent,
            -> toSelectionVariability(
                newValue = newValue,
            )
            is Coverage.EnhancedIndemnity -> toBooleanVariability(
                newValue = newValue,
                help = VariabilityHelp(
                    title = context.getString(2131954663),
                    description = context.getString(2131954662),
                ),
            )
            is Coverage.KilometerAssistance -> {
                // The sub variability is always shown as a value selection
                val subVaria = subVariability?.toSelectionVariability(
                    newValue = newSubValue,
                )
                // The main picker lists every value from buildValueItems and labels the current
                // one with valueText; the sub variability, when present, is built separately and
                // attached as its own row.
                NewOfferBodyVariability(
                    title = context.getString(title),
                    content = subtitle ?: "",
                    type = type,
                    componentType = VariabilityState.VariabilityWithSubVariability(
                        main = VariabilityState.ValueSelection(
                            selectedValue = VariabilityValue(
                                label = valueText(context, value),
                                value = value,
                            ),
                            values = buildValueItems(context).map {
                                VariabilityValue(
                                    label = it.label,
                                    value = it.value,
                                )
                            },
                        ),
                    ),
                    help = null,
                    trackerValue = type.trackerValue,
                    subVariability = subVaria,
                )
            }
        }
    }

    private fun Variability.toSelectionVariability(
        help: VariabilityHelp? = null,
        newValue: Any? = null,
    ): NewOfferBodyVariability {
        val value = newValue ?: selectedValue
        // The selected value and the list of choices are built independently, so the selected
        // label comes from valueText even if the value is missing from buildValueItems.
        return NewOfferBodyVariability(
            title = context.getString(title),
            content = subtitle ?: "",
            type = type,
            componentType = VariabilityState.ValueSelection(
                selectedValue = VariabilityValue(
                    label = valueText(context, value),
                    value = value,
                ),
                values = buildValueItems(context).map {
                    VariabilityValue(
                        label = it.label,
                        value = it.value,
                    )
                },
            ),
            help = help,
            trackerValue = type.trackerValue,
        )
    }

    /**
     * Renders a coverage as an on/off toggle, using the local value when one is given.
     */
    private fun Variability.toBooleanVariability(
        help: VariabilityHelp? = null,
        newValue: Any?,
    ): NewOfferBodyVariability {
        val value = newValue ?: selectedValue
        // Any value that is not a Boolean, including null, shows the toggle as off; for example a
        // stored value of "yes" gives false.
        val state = VariabilityState.Toggle(selectedValue = value as? Boolean ?: false)
        return NewOfferBodyVariability(
            title = context.getString(title),
            content = subtitle ?: "",
            type = type,
            componentType = state,
            help = help,
            trackerValue = type.trackerValue,
        )
    }

    /**
     * Lists the selected offer's documents as links in a fixed type order and flags student offers
     * and whether a plan comparison is shown.
     */
    private fun buildDocumentSection(
        offerContext: OfferContext,
        selectedOffer: String,
    ): NewOfferBodyInformationViewData {
        // Sorting position of each document type; a type absent from this list gets index -1 in
        // IndexOrderComparator and would sort before all listed types.
        val typeOrder = listOf(
            DocumentDomainType.Ipid,
            DocumentDomainType.Dg,
            DocumentDomainType.MelvaVel,
            DocumentDomainType.GeneralProvisions,
            DocumentDomainType.Appendix,
            DocumentDomainType.LegalProtection,
        )
        // An offer with no document entry yields an empty link list.
        val links = offerContext.documents[selectedOffer]
            ?.sortedWith(IndexOrderComparator(typeOrder))
            ?.map {
                // Each domain document type maps to exactly one screen document type; Dg becomes
                // LegalNotice and LegalProtection becomes LegalNoticeLegalProtection.
                InformationLink(
                    type = when (it.type) {
                        DocumentDomainType.Appendix -> DocumentType.Appendix
                        DocumentDomainType.Dg -> DocumentType.LegalNotice
                        DocumentDomainType.GeneralProvisions -> DocumentType.GeneralProvisions
                        DocumentDomainType.Ipid -> DocumentType.Ipid
                        DocumentDomainType.LegalProtection -> DocumentType.LegalNoticeLegalProtection
                        DocumentDomainType.MelvaVel -> DocumentType.MelvaVel
                    },
                    document = it.url
                )
            }.orEmpty()
        // isStudent is compared with true, so null counts as not a student; the plan comparison
        // appears only when the context has at least two offers.
        return NewOfferBodyInformationViewData(
            isSmerra = offerContext.isStudent == true,
            linkList = links,
            displayPlanComparison = offerContext.offers.size > 1,
        )
    }

    /**
     * Footer for the selected offer: title built from the offer label, price per chosen frequency,
     * and the low-mileage flag.
     */
    private fun buildPriceSection(
        offerContext: OfferContext,
        selectedOffer: String,
        isMonthlyLevy: Boolean,
        isRequestingPrice: Boolean,
    ): NewOfferFooterViewData {
        // A missing label becomes an empty string, which is still passed into the title format.
        val label = offerContext.offersLabel[selectedOffer].orEmpty()
        val price = offerContext.prices.find { it.id == selectedOffer }
        // Loading takes priority: while a price is requested, or if no price exists for this offer
        // id, no amount is shown; otherwise the monthly or yearly amount is used.
        val formattedPrice = if (isRequestingPrice || price == null) {
            Price.Loading
        } else if (isMonthlyLevy)
            Price.Monthly(price.monthly)
        else
            Price.Yearly(price.yearly)

        // The low-mileage flag is true only when the offer's entry exists, isAvailable is exactly
        // true and isActivated is set.
        val lowMileageDriver = offerContext.lowMileageDriver[selectedOffer]
        val extraText = lowMileageDriver?.isAvailable == true &&
                lowMileageDriver.isActivated
        return NewOfferFooterViewData(
            title = context.getString(2131954611, label),
            price = formattedPrice,
            isLowMileageDriver = extraText,
        )
    }

    /**
     * Builds the guarantee list for the selected offer: one grouped item for essential guarantees
     * first, then one item per remaining guarantee, dropping any entry whose description for this
     * offer is blank.
     */
    private fun buildCoverageSection(
        offerContext: OfferContext,
        selectedOffer: String
    ): GuaranteesViewData {
        val items = mutableListOf<OfferBodyItem>()
        // Guarantees from all detail groups are flattened and kept only when they contain a detail
        // for the selected offer; the list is mutable so essentials can be removed after grouping.
        val guarantees = offerContext.guarantiesDetail
            .flatMap { it.guaranties }
            .filter { it.containsDetail(selectedOffer) }
            .toMutableList()

        // Essential coverages are grouped into a single list item
        val essentialCoverages = guarantees.filter { it.isEssential() }
        // Essentials are removed from the main list so they appear only inside the grouped item
        // and not again below it.
        if (essentialCoverages.isNotEmpty()) {
            guarantees.removeAll(essentialCoverages)
            // Each essential entry shows the description of its detail for the selected offer;
            // entries without one are dropped, though the group itself is still added even if all
            // its entries end up filtered.
            val lists = OfferBodyListItem(context.getString(2131954614), essentialCoverages.map {
                OfferBodyTextItem(
                    title = it.title,
                    content = it.detail
                        .firstOrNull { detail -> detail.id == selectedOffer }
                        ?.description.orEmpty(),
                    guarantyDescription = null,
                    trackerValue = "",
                )
            }.filter { it.content.isNotBlank() }, trackerValue = "essential_coverages")
            items.add(lists)
        }

        // Each remaining guarantee uses its detail for the selected offer; if none matches, the
        // content is blank and the item is filtered out below.
        val coverages = guarantees.map {
            val detail = it.detail
                .firstOrNull { detail -> detail.id == selectedOffer }

            // The extended description is the selected offer's description whose code equals the
            // detail's ADN code; a null detail or ADN code leaves it unmatched.
            val offerDesc =
                offerContext.guarantyDescriptions[selectedOffer]?.firstOrNull { desc -> desc.code == detail?.adnCode }

            // The tracking label from the ADN code, or an empty string when the code is missing or
            // unrecognised, is used both for the item and its description mapping.
            val section =
                detail?.toCoverageLabel().orEmpty()
                OfferBodyTextItem(
                    title = it.title,
                    content = detail?.description.orEmpty(),
                    guarantyDescription = GuarantyDescriptionMapper.mapDescription(
                        domain = offerDesc,
                        trackerValue = section
                    ),
                    trackerValue = section
                )
        }.filter { it.content.isNotBlank() }
        // Appended after the grouped essentials, so the essential group always stays first in the
        // list.
        items.addAll(coverages)

        return GuaranteesViewData(items)
    }

    // Maps the coverage code found in the ADN code to its tracking label
    private fun GuarantyModelDetail.toCoverageLabel(): String? {
        // A detail without an ADN code has no label.
        val code = adnCode ?: return null
        // Because the leading .* is greedy, the rightmost matching code in the string is captured,
        // and at one position longer codes listed first win; for example "X-ASSA" gives ASSA, then
        // "assistance", and "RC-VOL" gives VOL, then "theft_&_vandalism".
        val result = Regex(".*(RC|ASSA|ASS|BDGV|BDG|VI|CATNAT|DTA|EOA|VANEL|VAN|DEL|CT|INC|VOL).*")
            .find(code)
        return result?.groupValues?.lastOrNull()?.let {
            when (it) {
                "ASS" -> "assistance"
                "ASSA" -> "assistance"
                "BDG" -> "glass_break"
                "BDGV" -> "veranda_glass_break"
                "CATNAT" -> "natural_&_technological_disasters"
                "CT" -> "natural_&_technological_disasters"
                "DEL" -> "electrical_damage"
                "DTA" -> "dta"
                "EOA" -> "personnal_objects"
                "INC" -> "fire_climatic_&_water_damages"
                "RC" -> "essential_coverages"
                "VAN" -> "purchase_value"
                "VANEL" -> "home_appliance_insurance"
                "VI" -> "theft_&_fire"
                "VOL" -> "theft_&_vandalism"
                else -> null
            }
        }
    }

    /**
     * A guarantee is essential if any of its details has an ADN code containing RC, DPRSA, GPC or
     * DR anywhere, since matches needs the whole string and the pattern is wrapped in .*.
     */
    private fun GuarantyModel.isEssential(): Boolean {
        return detail.any {
            it.adnCode?.matches(".*(RC|DPRSA|GPC|DR).*".toRegex()) == true
        }
    }

    /**
     * Builds one header card per offer in context order, each listing all guarantees with an
     * included flag for that offer, and marks the selected one and the chosen payment frequency.
     */
    private fun buildOfferList(
        offerContext: OfferContext,
        selectedOffer: String,
        isMonthlyLevy: Boolean,
        isRequestingPrice: Boolean,
    ): OfferHeaderViewData {
        val lowMileageDriver = offerContext.lowMileageDriver[selectedOffer]
        val extraText = lowMileageDriver?.isAvailable == true &&
                lowMileageDriver.isActivated

        val offerType = if (isMonthlyLevy)
            PaymentFrequency.Monthly
        else PaymentFrequency.Yearly

        // Label, price and low-mileage entry are looked up per offer id; missing values become an
        // empty label, an empty price or no low-mileage text.
        val offerList = offerContext.offers.map { offerId ->
            val label = offerContext.offersLabel[offerId].orEmpty()
            val price = offerContext.prices.firstOrNull { it.id == offerId }
            val offerLowMileageDriver = offerContext.lowMileageDriver[offerId]

            // Unlike buildCoverageSection, guarantees are not filtered by offer here, so every
            // card shows the same set and only the included flags differ.
            val guaranties = offerContext.guarantiesDetail
                .flatMap { it.guaranties }
                .toMutableList()

            val essentialCoverages = guaranties.filter { it.isEssential() }
            if (essentialCoverages.isNotEmpty()) {
                guaranties.removeAll(essentialCoverages)
                // The grouped entry takes only the detail ids of the first essential guarantee, so
                // its included flag per offer follows that guarantee's offer coverage.
                val essentialCoveragesGuaranties =
                    essentialCoverages.first().detail.map { GuarantyModelDetail(it.id) }
                // Placed first in the list with the lowest index
                val lists = GuarantyModel(
                    title = context.getString(2131954614),
                    detail = essentialCoveragesGuaranties,
                    index = Int.MIN_VALUE,
                )
                // Inserted at index 0 with Int.MIN_VALUE as its index, so it sorts first both by
                // position and under GuaranteeKeyComparator.
                guaranties.add(0, lists)
            }
            // Keys are the guarantee models and values say whether each one contains a detail for
            // this offer.
            val offerGuarantees = guaranties.associateWith { it.containsDetail(offerId) }

            buildOfferItem(
                isHousing = offerContext.isHousing,
                offerId = offerId,
                offerLabel = label,
                offerPrice = price,
                offerGuarantees = offerGuarantees,
                isSelected = selectedOffer == offerId,
                isMonthlyLevy = isMonthlyLevy,
                isRequestingPrice = isRequestingPrice,
                lowMileageDriver = offerLowMileageDriver,
            )
        }
        return OfferHeaderViewData(
            selectedLevy = offerType,
            options = offerList,
            isLowMileageDriver = extraText,
        )
    }

    /**
     * Throws a NullPointerException when no recommended offer was given; it is called once per
     * offer card.
     */
    open fun getDefaultOffer(): String {
        return recommendedOffer!!
    }

    /**
     * Turns one offer into a header card: price or placeholder, sorted guarantee labels with
     * included flags, and recommended and selected markers.
     */
    private fun buildOfferItem(
        isHousing: Boolean,
        offerId: String,
        offerLabel: String,
        offerPrice: OfferPriceDomain?,
        offerGuarantees: Map<GuarantyModel, Boolean?>,
        isSelected: Boolean,
        isMonthlyLevy: Boolean,
        isRequestingPrice: Boolean,
        lowMileageDriver: LowMileageVelroNia?
    ): OfferHeaderOption {
        // Savings are shown as absolute values, so a yearlyCostSaving of -24 shows as 24; with no
        // price or while requesting, the card uses the empty price.
        val priceItem = if (isRequestingPrice || offerPrice == null)
            OfferPrice.EmptyOfferPrice
        else if (isMonthlyLevy)
            OfferPrice.Monthly(
                amount = offerPrice.monthly,
                yearlySavings = abs(offerPrice.yearlyCostSaving)
            )
        else OfferPrice.Yearly(
            amount = offerPrice.yearly,
            yearlySavings = abs(offerPrice.yearlyCostSaving)
        )
        val extraText = lowMileageDriver?.isAvailable == true &&
                lowMileageDriver.isActivated
        // Housing offers sort guarantees by model index, keeping the essential group first; other
        // offers put included guarantees before excluded ones and otherwise keep map order, since
        // sortedWith is stable.
        val guarantees = if (isHousing) {
            offerGuarantees.toList().sortedWith(GuaranteeKeyComparator())
                .toMap().map { entry ->
                    NewOfferHeaderGuarantee(
                        label = entry.key.title,
                        included = entry.value == true
                    )
                }
        } else offerGuarantees.map {
            NewOfferHeaderGuarantee(
                label = it.key.title,
                included = it.value == true
            )
        }.sortedWith(GuaranteeNameComparator())
        // recommended compares this id with getDefaultOffer, so exactly the cards whose id equals
        // the recommended offer are marked.
        return OfferHeaderOption(
            id = offerId,
            title = offerLabel,
            price = priceItem,
            guarantees = guarantees,
            recommended = offerId == getDefaultOffer(),
            selected = isSelected,
            isLowMileageDriver = extraText
        )
    }

    /**
     * Orders documents by the position of their type in the given list, so earlier list entries
     * come first.
     */
    private class IndexOrderComparator(
        private val items: List<DocumentDomainType>,
    ) : Comparator<DocumentDomain> {
        override fun compare(a: DocumentDomain, b: DocumentDomain): Int {
            // indexOf returns -1 for a type not in the list, which places that document ahead of
            // all listed types.
            val posA = items.indexOf(a.type)
            val posB = items.indexOf(b.type)
            return posA.compareTo(posB)
        }
    }

    /**
     * Orders variabilities ascending by their coverage type's order value.
     */
    private class VariabilityOrderComparator : Comparator<Variability> {
        override fun compare(a: Variability, b: Variability): Int {
            val posA = a.type.order
            val posB = b.type.order
            return compareValues(posA, posB)
        }
    }

    /**
     * Same ordering as VariabilityOrderComparator, used for the variant without local overrides.
     */
    private class VariabilityOrderComparatorAlt : Comparator<Variability> {
        override fun compare(a: Variability, b: Variability): Int {
            val posA = a.type.order
            val posB = b.type.order
            return compareValues(posA, posB)
        }
    }

    /**
     * Orders guarantee entries by the model's index, ascending; the grouped essential entry with
     * Int.MIN_VALUE always comes first.
     */
    private class GuaranteeKeyComparator : Comparator<Pair<GuarantyModel, Boolean?>> {
        override fun compare(a: Pair<GuarantyModel, Boolean?>, b: Pair<GuarantyModel, Boolean?>): Int {
            val posA = a.first.index
            val posB = b.first.index
            return compareValues(posA, posB)
        }
    }

    // Included guarantees come first
    private class GuaranteeNameComparator : Comparator<NewOfferHeaderGuarantee> {
        /**
         * Arguments are swapped, so true sorts before false; two entries with the same flag
         * compare equal and keep their order.
         */
        override fun compare(a: NewOfferHeaderGuarantee, b: NewOfferHeaderGuarantee): Int {
            val posA = a.included
            val posB = b.included
            return compareValues(posB, posA)
        }
    }
}
