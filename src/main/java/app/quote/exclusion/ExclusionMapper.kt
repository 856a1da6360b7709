/*
 * Turns an ExclusionDetail, which pairs the rule that refused a quote with the value the user
 * declared, into a QuoteExclusionContext for the exclusion screen. The public create is the only
 * entry point. It dispatches on the ExclusionDetail subtype to one private builder. Each builder
 * maps the sub-error to string resources with a when and wraps the declared value in a matching
 * QuoteExclusionType such as Date, Slider, Segmented, Choice, Citation, Pickers or ProductInfo.
 * Every builder stamps the navigationTitle given at construction and resolves declaration titles
 * and descriptions through the held Context, while tips stay resource ids or null. The mapper
 * holds no other state, so calls may come in any order.
 */
package app.quote.exclusion

import android.content.Context
import androidx.annotation.StringRes
import app.disaster7.CodedError
import app.license2.LicenseError
import eligibility3.EligibilityError
import app.exclusion.ProcessingExclusion
import app.eligibility.EligibilityError as TeltaVioError
import app.moto.CategoryRuleError
import app.garnemex.pricing.GarneMexRejection
import app.garnemex.vehicle.VehicleInfo
import app.quote.exclusion2.QuoteExclusionChoiceData
import app.quote.exclusion2.QuoteExclusionContext
import app.quote.exclusion2.QuoteExclusionDeclaration
import app.quote.exclusion2.QuoteExclusionPickerInfo
import app.quote.exclusion2.QuoteExclusionTips
import app.text2.formatDecimal
import app.usage.UsageRule
import error.codes.ErrorCodeException
import fr.melrovik.app.R
import fr.melrovik.app.views.bradaRo.tabs.feed.subscription.subscriptionPager.ui.views.components.producInformation.SubscriptionProductInformationView
import insurance.exclusion.ExclusionDetail
import insurance.exclusion.RenvoNixExclusionData
import insurance.moto.bonus.MotoEligibilityError
import insurance4.InsuranceRuleException
import java.util.Date

/**
 * navigationTitle is never resolved here; the same resource id is copied into every context this
 * instance builds. The Context is used only for getString calls, so the text is localised by that
 * Context's resources each time a builder runs.
 */
internal class ExclusionMapper(@StringRes private val navigationTitle: Int, private val context: Context) {

    /**
     * Builds the birthdate declaration. The rule chooses only the description; the declaration
     * title, the Date type and the tips are the same for every case. For example,
     * UnderNineteenError with a given date yields Date(date), the birthdate title and the
     * under-nineteen text as description.
     */
    private fun toDateExclusion(exclusion: InsuranceRuleException, date: Date): QuoteExclusionContext {
        // This when has no else branch, so it must cover every case, and a new
        // InsuranceRuleException case will not compile until it gets a string here. The same holds
        // for every when in this class.
        @StringRes val title = when (exclusion) {
            InsuranceRuleException.YoungSportError -> R.string.quote_young_sport_rule_exception_title
            InsuranceRuleException.UnderEighteenError -> R.string.quote_under_eighteen_rule_exception_title
            InsuranceRuleException.SportUnder25Error -> R.string.quote_sport_under_25_rule_exception_title
            InsuranceRuleException.CustomUnderEighteenError -> R.string.quote_custom_under_eighteen_rule_exception_title
            InsuranceRuleException.UnderNineteenError -> R.string.quote_under_nineteen_rule_exception_title
            InsuranceRuleException.SportCategoryError -> R.string.quote_sport_category_rule_exception_title
            InsuranceRuleException.RoadUnder25Error -> R.string.quote_road_under_25_rule_exception_title
            InsuranceRuleException.RoadsterUnder25Error -> R.string.quote_roadster_under_25_rule_exception_title
            InsuranceRuleException.Under20Error -> R.string.quote_under_20_rule_exception_title
            InsuranceRuleException.SportError -> R.string.quote_sport_rule_exception_title
            InsuranceRuleException.CustomAgeUnder20Error -> R.string.quote_custom_age_under_20_rule_exception_title
            InsuranceRuleException.AgeUnder25Error -> R.string.quote_age_under_25_rule_exception_title
            InsuranceRuleException.Age18To19SraError -> R.string.quote_age_18_19_sra_rule_exception_title
            InsuranceRuleException.Age20SraError -> R.string.quote_age_20_sra_rule_exception_title
            InsuranceRuleException.Age21To24SraError -> R.string.quote_age_21_24_sra_rule_exception_title
        }

        // The title and description are resolved to text now, but the tips keep a raw resource id,
        // because QuoteExclusionTips takes the id.
        return QuoteExclusionContext(
            navigationTitle = navigationTitle,
            declaration = QuoteExclusionDeclaration(
                title = context.getString(R.string.quote_birthdate_exclusion_title),
                type = QuoteExclusionDeclaration.QuoteExclusionType.Date(value = date),
                description = context.getString(title)
            ),
            tips = QuoteExclusionTips(text = R.string.quote_birthdate_exclusion_tips)
        )
    }

    /**
     * Builds the car no-claim-bonus declaration. The rule picks only the description. The Double
     * bonus is turned into text with formatDecimal before it goes into the Slider, so the Slider
     * receives a formatted string, not a number.
     */
    private fun toBonusExclusion(exclusion: MotoEligibilityError, bonus: Double): QuoteExclusionContext {
        // Three MotoEligibilityError cases, three descriptions; the title and tips below do not
        // depend on which case matched.
        @StringRes val title = when (exclusion) {
            MotoEligibilityError.UnderageError -> R.string.quote_underage
            MotoEligibilityError.NotEligibleError -> R.string.quote_not_eligible
            MotoEligibilityError.ExpiredLicenceError -> R.string.quote_expired_licence
        }

        // The no-claim-bonus title resolved here is the one that toBonusDetailExclusion also uses,
        // so the two screens share a heading.
        return QuoteExclusionContext(
            navigationTitle = navigationTitle,
            declaration = QuoteExclusionDeclaration(
                title = context.getString(R.string.quote_no_claim_bonus_exclusion_title),
                type = QuoteExclusionDeclaration.QuoteExclusionType.Slider(value = bonus.formatDecimal()),
                description = context.getString(title)
            ),
            tips = QuoteExclusionTips(text = R.string.quote_no_claim_bonus_exclusion_tips)
        )
    }

    /**
     * Moto counterpart of toBonusExclusion. It uses the same title and Slider, but a moto-specific
     * tips text and the GarneMexRejection cases.
     */
    private fun toBonusDetailExclusion(exclusion: GarneMexRejection, bonus: Double): QuoteExclusionContext {
        // Thirteen rejection cases map to description strings; not every case has its own string,
        // because the table reuses an id from the eligibility mapping for one case.
        @StringRes val title = when (exclusion) {
            GarneMexRejection.InvalidBonusRejection -> R.string.quote_invalid_bonus_rule_exception_title
            GarneMexRejection.SportNoClaimDeclined -> R.string.quote_sport_no_claim_rule_exception_title
            GarneMexRejection.YoungDriverDeclined -> R.string.quote_expired_licence
            GarneMexRejection.SportMidDeclined -> R.string.quote_sport_mid_rule_exception_title
            GarneMexRejection.ExperiencedDriverDeclined -> R.string.quote_experienced_driver_rule_exception_title
            GarneMexRejection.SportMidEngineDeclined -> R.string.quote_sport_mid_engine_rule_exception_title
            GarneMexRejection.RoadMidDeclined -> R.string.quote_road_mid_rule_exception_title
            GarneMexRejection.RoadsterMidDeclined -> R.string.quote_roadster_mid_rule_exception_title
            GarneMexRejection.YoungDriverLargeEngineDeclined -> R.string.quote_young_driver_large_engine_rule_exception_title
            GarneMexRejection.SportDeclined -> R.string.quote_sport_declined_rule_exception_title
            GarneMexRejection.RoadDeclined -> R.string.quote_road_rule_exception_title
            GarneMexRejection.RoadsterDeclined -> R.string.quote_roadster_rule_exception_title
            GarneMexRejection.DefaultCategoryDeclined -> R.string.quote_default_category_rule_exception_title
        }

        // Apart from the description table, this differs from toBonusExclusion only in the tips
        // resource id passed below.
        return QuoteExclusionContext(
            navigationTitle = navigationTitle,
            declaration = QuoteExclusionDeclaration(
                title = context.getString(R.string.quote_no_claim_bonus_exclusion_title),
                type = QuoteExclusionDeclaration.QuoteExclusionType.Slider(value = bonus.formatDecimal()),
                description = context.getString(title)
            ),
            tips = QuoteExclusionTips(text = R.string.quote_no_claim_bonus_moto_exclusion_tips)
        )
    }

    /**
     * Builds the car claim-count declaration. Unlike the date and bonus builders, each case picks
     * both the title and the description, while the Segmented type always carries the same count.
     * The count is turned into text with toString and is not range-checked here, so 0 becomes "0"
     * and 3 becomes "3".
     */
    private fun toDisasterCountExclusion(exclusion: CodedError, disasters: Int): QuoteExclusionContext {
        // Each branch builds a full declaration instead of returning only string ids, so a new
        // case must supply a title, a type and a description.
        val declaration = when (exclusion) {
            CodedError.MissingDataError -> QuoteExclusionDeclaration(
                title = context.getString(R.string.quote_undeclared_disaster_declaration_title),
                type = QuoteExclusionDeclaration.QuoteExclusionType.Segmented(value=disasters.toString()),
                description = context.getString(R.string.quote_undeclared_disaster_declaration_title_content)
            )
            CodedError.InvalidContractError -> QuoteExclusionDeclaration(
                title = context.getString(R.string.quote_invalid_disaster_declaration_title),
                type = QuoteExclusionDeclaration.QuoteExclusionType.Segmented(value=disasters.toString()),
                description = context.getString(R.string.quote_invalid_disaster_declaration_title_content)
            )
            CodedError.LimitError -> QuoteExclusionDeclaration(
                title = context.getString(R.string.quote_disaster_declaration_limit_error_title),
                type = QuoteExclusionDeclaration.QuoteExclusionType.Segmented(value=disasters.toString()),
                description = context.getString(R.string.quote_disaster_declaration_limit_error_title_content)
            )
            CodedError.ThresholdError -> QuoteExclusionDeclaration(
                title = context.getString(R.string.quote_disaster_declaration_threshold_error_title),
                type = QuoteExclusionDeclaration.QuoteExclusionType.Segmented(value=disasters.toString()),
                description = context.getString(R.string.quote_disaster_declaration_threshold_error_title_content)
            )
            CodedError.RangeError -> QuoteExclusionDeclaration(
                title = context.getString(R.string.quote_disaster_declaration_range_error_title),
                type = QuoteExclusionDeclaration.QuoteExclusionType.Segmented(value=disasters.toString()),
                description = context.getString(R.string.quote_disaster_declaration_range_error_title_content)
            )
        }

        // The tips text is the same for every CodedError case; only the declaration above varies.
        return QuoteExclusionContext(
            navigationTitle = navigationTitle,
            declaration = declaration,
            tips = QuoteExclusionTips(text = R.string.quote_disaster_declaration_tips)
        )
    }

    /**
     * Moto counterpart of toDisasterCountExclusion, keyed on ErrorCodeException. Code for code
     * (E0311001 as E0314001, and so on) it uses the same strings and the same Segmented count, so the car and moto screens read
     * alike.
     */
    private fun toDisasterCountDetailExclusion(exclusion: ErrorCodeException, disasters: Int): QuoteExclusionContext {
        // The cases pair with the CodedError branches in order: TotalDisastersExceeded uses the
        // undeclared strings, CorporalDisastersExceeded the invalid ones,
        // MaterialResponsibleExceeded the limit ones, MaterialNotResponsibleAndTheftExceeded the
        // threshold ones and TheftExceeded the range ones.
        val declaration = when (exclusion) {
            ErrorCodeException.TotalDisastersExceeded -> QuoteExclusionDeclaration(
                title = context.getString(R.string.quote_undeclared_disaster_declaration_title),
                type = QuoteExclusionDeclaration.QuoteExclusionType.Segmented(value=disasters.toString()),
                description = context.getString(R.string.quote_undeclared_disaster_declaration_title_content)
            )
            ErrorCodeException.CorporalDisastersExceeded -> QuoteExclusionDeclaration(
                title = context.getString(R.string.quote_invalid_disaster_declaration_title),
                type = QuoteExclusionDeclaration.QuoteExclusionType.Segmented(value=disasters.toString()),
                description = context.getString(R.string.quote_invalid_disaster_declaration_title_content)
            )
            ErrorCodeException.MaterialResponsibleExceeded -> QuoteExclusionDeclaration(
                title = context.getString(R.string.quote_disaster_declaration_limit_error_title),
                type = QuoteExclusionDeclaration.QuoteExclusionType.Segmented(value=disasters.toString()),
                description = context.getString(R.string.quote_disaster_declaration_limit_error_title_content)
            )
            ErrorCodeException.MaterialNotResponsibleAndTheftExceeded -> QuoteExclusionDeclaration(
                title = context.getString(R.string.quote_disaster_declaration_threshold_error_title),
                type = QuoteExclusionDeclaration.QuoteExclusionType.Segmented(value=disasters.toString()),
                description = context.getString(R.string.quote_disaster_declaration_threshold_error_title_content)
            )
            ErrorCodeException.TheftExceeded -> QuoteExclusionDeclaration(
                title = context.getString(R.string.quote_disaster_declaration_range_error_title),
                type = QuoteExclusionDeclaration.QuoteExclusionType.Segmented(value=disasters.toString()),
                description = context.getString(R.string.quote_disaster_declaration_range_error_title_content)
            )
        }

        // This is the same tips id as the car builder, so a change to that string shows on both
        // screens.
        return QuoteExclusionContext(
            navigationTitle = navigationTitle,
            declaration = declaration,
            tips = QuoteExclusionTips(text = R.string.quote_disaster_declaration_tips)
        )
    }

    /**
     * Builds the driving-licence date declaration. Both branches share the title and the Date type
     * built from the given date; only the description text differs between invalid and expired.
     */
    private fun toDateOnlyExclusion(exclusion: LicenseError, date: Date): QuoteExclusionContext {
        // The declaration is built inside each branch, even though only the description changes,
        // so the two cases can diverge later without reshaping the code.
        val declaration = when (exclusion) {
            LicenseError.InvalidLicenseError -> QuoteExclusionDeclaration(
                title = context.getString(R.string.quote_driving_licence_date_exclusion_title),
                type = QuoteExclusionDeclaration.QuoteExclusionType.Date(value = date),
                description = context.getString(R.string.quote_invalid_driving_licence)
            )
            LicenseError.ExpiredLicenseError -> QuoteExclusionDeclaration(
                title = context.getString(R.string.quote_driving_licence_date_exclusion_title),
                type = QuoteExclusionDeclaration.QuoteExclusionType.Date(value = date),
                description = context.getString(R.string.quote_expired_driving_licence)
            )
        }

        // Tips are passed as null here; this builder and toSimpleExclusion are the only ones that
        // give no tips for any case, while toVehicleExclusion gives none for most cases.
        return QuoteExclusionContext(
            navigationTitle = navigationTitle,
            declaration = declaration,
            tips = null
        )
    }

    /**
     * Builds the licence-type declaration as a Choice. The only varying part is the description,
     * chosen from a single ProcessingExclusion case.
     */
    private fun toInfoExclusion(exclusion: ProcessingExclusion): QuoteExclusionContext {
        // DefaultExclusion is the only case handled, so every call gets the same
        // category-incompatible description.
        val description = when (exclusion) {
            ProcessingExclusion.DefaultExclusion -> R.string.quote_category_incompatible_description
        }

        // QuoteExclusionChoiceData receives a resource id rather than resolved text, unlike the
        // declaration title and description, which are resolved through context.
        return QuoteExclusionContext(
            navigationTitle = navigationTitle,
            declaration = QuoteExclusionDeclaration(
                title = context.getString(R.string.quote_driving_licence_type_exclusion_title),
                type = QuoteExclusionDeclaration.QuoteExclusionType.Choice(
                    QuoteExclusionChoiceData(description = R.string.quote_category_incompatible_authorized_driving_licence)
                ),
                description = context.getString(description)
            ),
            tips = QuoteExclusionTips(text = R.string.quote_category_incompatible_tips)
        )
    }

    /**
     * Only one history error exists, so the when returns the context directly. Citation takes its
     * string id as its value.
     */
    private fun toNoticeExclusion(exclusion: TeltaVioError): QuoteExclusionContext {
        // The context is built inside the when branch, so a second TeltaVioError case would need
        // its own complete context, including tips.
        return when (exclusion) {
            TeltaVioError.DefaultEligibilityError -> QuoteExclusionContext(
                navigationTitle = navigationTitle,
                declaration = QuoteExclusionDeclaration(
                    title = context.getString(R.string.quote_insurance_history_exclusion_title),
                    type = QuoteExclusionDeclaration.QuoteExclusionType.Citation(value=R.string.quote_insurance_history_exclusion_citation),
                    description = context.getString(R.string.quote_insurance_history_exclusion_description)
                ),
                tips = QuoteExclusionTips(text = R.string.quote_insurance_history_exclusion_tips)
            )
        }
    }

    /**
     * Builds the insurance-seniority declaration from the month counts in data. The rule picks
     * only the description; the two pickers always show both counts, whichever rule matched.
     */
    private fun toDataExclusion(exclusion: CategoryRuleError, data: RenvoNixExclusionData): QuoteExclusionContext {
        // The three CategoryRuleError cases differ only in description text; the pickers below do
        // not depend on the case.
        val description = when (exclusion) {
            CategoryRuleError.SportRecentNumberError -> R.string.quote_sport_recent_number_exclusion_description
            CategoryRuleError.SportRecentMotoError -> R.string.quote_sport_recent_moto_exclusion_description
            CategoryRuleError.RecentNumberError -> R.string.quote_recent_number_exclusion_description
        }

        // The picker list has a fixed order, moto first and car second, and both use the months
        // unit. For example, numberOfMonthMoto 6 and numberOfMonthCar 0 give the values "6" and
        // "0" in that order.
        return QuoteExclusionContext(
            navigationTitle = navigationTitle,
            declaration = QuoteExclusionDeclaration(
                title = context.getString(R.string.quote_insurance_seniority_exclusion_title),
                type = QuoteExclusionDeclaration.QuoteExclusionType.Pickers(values = listOf(
                    QuoteExclusionPickerInfo(
                        product = QuoteExclusionPickerInfo.Product(icon = R.drawable.icon_moto, name = R.string.product_moto),
                        value = data.numberOfMonthMoto.toString(),
                        unity = R.string.quote_insurance_seniority_exclusion_months
                    ),
                    QuoteExclusionPickerInfo(
                        product = QuoteExclusionPickerInfo.Product(icon = R.drawable.icon_cars, name = R.string.product_car),
                        value = data.numberOfMonthCar.toString(),
                        unity = R.string.quote_insurance_seniority_exclusion_months
                    )
                )),
                description = context.getString(description)
            ),
            tips = QuoteExclusionTips(text = R.string.quote_insurance_seniority_exclusion_tips)
        )
    }
   
    /**
     * Builds the usage declaration as a Choice with both a description id and an icon, and with no
     * tips. A single UsageRule case exists, so the when returns the whole context directly.
     */
    private fun toSimpleExclusion(exclusion: UsageRule): QuoteExclusionContext {
        return when (exclusion) {
            // The Choice here sets an icon, which the licence-type Choice in toInfoExclusion does
            // not.
            UsageRule.DefaultUsage -> QuoteExclusionContext(
                navigationTitle = navigationTitle,
                declaration = QuoteExclusionDeclaration(
                    title = context.getString(R.string.quote_purpose_personal_and_professional_exclusion_title),
                    type = QuoteExclusionDeclaration.QuoteExclusionType.Choice(
                        QuoteExclusionChoiceData(
                            description = R.string.quote_purpose_personal_and_professional_exclusion_choice,
                            icon = R.drawable.icon_profdem
                        )
                    ),
                    description = context.getString(R.string.quote_purpose_personal_and_professional_exclusion_description)
                ),
                tips = null
            )
        }
    }

    /**
     * Builds the vehicle declaration as a ProductInfo card that describes the declared vehicle.
     * The rule decides the description and whether tips are shown, and VehicleInfo supplies the
     * card's title and detail rows.
     */
    private fun toVehicleExclusion(exclusion: EligibilityError, vehicle: VehicleInfo): QuoteExclusionContext {
        // The when yields a pair of description id and tips, destructured at once. Only
        // TooOldError gets tips; every other case passes null, so the rule decides whether tips
        // appear.
        val(title, tips) = when (exclusion) {
            EligibilityError.TooOldError ->
                R.string.quote_too_old_exception_title to QuoteExclusionTips(R.string.quote_too_old_exception_tips)
            EligibilityError.Displacement50Error ->
                R.string.quote_50cc_exception_title to null
            EligibilityError.TrialRestrictedError ->
                R.string.quote_trial_restricted_exception_title to null
            EligibilityError.EnduroRestrictedError ->
                R.string.quote_enduro_restricted_exception_title to null
            EligibilityError.CrossRestrictedError ->
                R.string.quote_cross_restricted_exception_title to null
            EligibilityError.QuadRestrictedError ->
                R.string.quote_quad_restricted_exception_title to null
            EligibilityError.SportRestrictedError ->
                R.string.quote_sport_restricted_exception_title to null
            EligibilityError.BrandModelError ->
                R.string.quote_brand_restricted_exception_title to null
            EligibilityError.HighPowerError ->
                R.string.quote_high_power_restricted_exception_title to null
        }

        // Power, displacement and year combined into a single line
        val vehicleDetail = context.getString(
            R.string.quote_product_info_vehicle_details,
            context.getString(R.string.quote_product_info_power_exception_title, vehicle.realPowerDIN?.toString() ?: ""),
            context.getString(R.string.quote_product_info_cc_exception, vehicle.realCC?.toString() ?: ""),
            vehicle.lastRegistrationYear?.toString() ?: ""
        )

        // The model row holds the clean vehicle name. The detail row is always kept,
        // even when power, displacement and year are all null; in that case each missing value
        // becomes an empty string inside its format. The sizes 14 and 12 make the detail row
        // larger than the model row.
        val vehicleInformation = listOfNotNull(
            SubscriptionProductInformationView.AdditionalInformation(
                text = vehicleDetail,
                font = R.font.medium,
                textColor = R.color.gray_700,
                textSize = 14f
            ),
            vehicle.qualifiedMotorbike.cleanVehicleName.let { model ->
                SubscriptionProductInformationView.AdditionalInformation(
                    text = model,
                    font = R.font.medium,
                    textColor = R.color.gray_700,
                    textSize = 12f
                )
            }
        )

        // The card title joins brandName and vehicleName with one space after listOfNotNull drops
        // the nulls. With both present you get "brand name"; with brandName null you get only the
        // name; with both null the title is an empty string.
        return QuoteExclusionContext(
            navigationTitle = navigationTitle,
            declaration = QuoteExclusionDeclaration(
                title = context.getString(R.string.quote_vehicle_exclusion_title),
                type = QuoteExclusionDeclaration.QuoteExclusionType.ProductInfo(
                    value = SubscriptionProductInformationView.Information(
                        icon = R.drawable.icon_moto,
                        title = listOfNotNull(vehicle.brandName, vehicle.vehicleName).joinToString(separator = " "),
                        information = vehicleInformation
                    )
                ),
                description = context.getString(title)
            ),
            tips = tips
        )
    }

    /**
     * Public entry point. It passes each subtype's exclusion and, where present, its value to the
     * matching builder. Car and moto variants of the bonus and disaster details go to separate
     * builders, even though those builders share most strings.
     */
    fun create(quoteExclusion: ExclusionDetail): QuoteExclusionContext {
        // The when uses is checks with no else branch, so a new ExclusionDetail subtype fails to
        // compile until it is routed here. For example, DisastersMoto with value 2 reaches
        // toDisasterCountDetailExclusion and yields Segmented("2").
        return when (quoteExclusion) {
            is ExclusionDetail.Vehicle -> toVehicleExclusion(quoteExclusion.exclusion, quoteExclusion.value)
            is ExclusionDetail.Birthdate -> toDateExclusion(quoteExclusion.exclusion, quoteExclusion.value)
            is ExclusionDetail.Usage -> toSimpleExclusion(quoteExclusion.exclusion)
            is ExclusionDetail.DrivingLicenceType -> toInfoExclusion(quoteExclusion.exclusion)
            is ExclusionDetail.DrivingElnoLio -> toDateOnlyExclusion(quoteExclusion.exclusion, quoteExclusion.value)
            is ExclusionDetail.RenvoNix -> toDataExclusion(quoteExclusion.exclusion, quoteExclusion.value)
            is ExclusionDetail.NoClaimBonusMoto -> toBonusDetailExclusion(quoteExclusion.exclusion, quoteExclusion.value)
            is ExclusionDetail.NoClaimBonusCar -> toBonusExclusion(quoteExclusion.exclusion, quoteExclusion.value)
            is ExclusionDetail.DisastersMoto -> toDisasterCountDetailExclusion(quoteExclusion.exclusion, quoteExclusion.value)
            is ExclusionDetail.DisastersCar -> toDisasterCountExclusion(quoteExclusion.exclusion, quoteExclusion.value)
            is ExclusionDetail.TeltaVio -> toNoticeExclusion(quoteExclusion.exclusion)
        }
    }
}
