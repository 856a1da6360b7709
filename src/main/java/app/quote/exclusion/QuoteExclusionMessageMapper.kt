/*
 * Builds the exclusion screen model for each kind of quote exclusion, like QuoteExclusionMapper,
 * but none of these builders sets a header title. toItem picks a builder by Exclusion subtype.
 * Each builder uses the error value to choose a title, a display type (Segmented, Slider,
 * Citation, Choice or ProductInfo), a description and optional tips, resolving strings through the
 * Context at call time. Unknown exclusions become an item that carries only a generic description.
 */
package app.quote.exclusion

import android.content.Context
import app.disaster5.CQDisasterData as DisasterData
import app.error.claim.ClaimError
import app.error.family.FamilyError
import error.api.ApiException
import app.error3.ServiceError
import app.error4.AppError
import app.cylania.ErrorCode
import app.quote.car.VehicleDetails
import app.quote.exclusion2.QuoteExclusionChoiceData
import app.quote.exclusion2.QuoteExclusionContext
import app.quote.exclusion2.QuoteExclusionDeclaration
import app.quote.exclusion2.QuoteExclusionTips
import app.text2.formatDecimal
import errors.CodedError
import exclusion.Exclusion
import fr.melrovik.app.R
import fr.melrovik.app.views.bradaRo.tabs.feed.subscription.subscriptionPager.ui.views.components.producInformation.SubscriptionProductInformationView

/**
 * navigationTitle is passed unchanged into every context this mapper returns.
 */
class QuoteExclusionMessageMapper(
    private val navigationTitle: Int,
    private val context: Context
) {

    /**
     * The when has no else and covers Unknown too, so every subtype yields an item; a new subtype
     * will not compile until it gets a branch.
     */
    fun toItem(quoteExclusion: Exclusion): QuoteExclusionContext {
        return when (quoteExclusion) {
            is Exclusion.Vehicle -> buildVehicleItem(
                quoteExclusion.exclusion,
                quoteExclusion.value
            )
            is Exclusion.NoClaimBonus -> buildBonusItem(
                quoteExclusion.exclusion,
                quoteExclusion.value
            )
            is Exclusion.DrivingElnoLio -> buildAgeItem(
                quoteExclusion.exclusion,
                quoteExclusion.value
            )
            is Exclusion.Disasters -> buildDisasterItem(
                quoteExclusion.exclusion,
                quoteExclusion.value
            )
            is Exclusion.TeltaVioDetails -> buildLicenseItem(
                quoteExclusion.exclusion
            )
            is Exclusion.RenvoNix -> buildCoverageItem(
                quoteExclusion.exclusion
            )
            is Exclusion.Usage -> buildPromoItem(
                quoteExclusion.exclusion
            )
            is Exclusion.Unknown -> buildEmptyItem()
        }
    }

    /**
     * This is the only builder that leaves title and type null, so the screen receives just the
     * generic unknown-error description.
     */
    private fun buildEmptyItem(): QuoteExclusionContext {
        return QuoteExclusionContext(
            navigationTitle = navigationTitle,
            declaration = QuoteExclusionDeclaration(
                title = null,
                type = null,
                description = context.getString(
                    R.string.unknown_tariff_qualif_error
                )
            )
        )
    }

    /**
     * Each single-category branch turns a missing count into 0. For example, a null getTheft() is
     * shown as "0". None of the disaster items gets tips.
     */
    private fun buildDisasterItem(
        exclusion: ServiceError,
        disastersData: DisasterData
    ): QuoteExclusionContext {
        // The when yields only the declaration; the context is built once below for all four
        // cases.
        val declaration = when (exclusion) {
            ServiceError.CorporalResponsibilityError -> {
                QuoteExclusionDeclaration(
                    context.getString(R.string.quote_error_disaster_corporal_title),
                    QuoteExclusionDeclaration.QuoteExclusionType.Segmented(
                        (disastersData.getCorporalResponsible() ?: 0).toString()
                    ),
                    context.getString(R.string.disaster_error_corporal_responsibility_description)
                )
            }
            ServiceError.MaterialResponsibilityError -> {
                QuoteExclusionDeclaration(
                    context.getString(R.string.quote_error_disaster_material_title),
                    QuoteExclusionDeclaration.QuoteExclusionType.Segmented(
                        (disastersData.getMaterialResponsible() ?: 0).toString()
                    ),
                    context.getString(R.string.disaster_error_material_responsibility_description)
                )
            }
            ServiceError.TheftError -> {
                QuoteExclusionDeclaration(
                    context.getString(R.string.quote_error_disaster_theft_title),
                    QuoteExclusionDeclaration.QuoteExclusionType.Segmented(
                        (disastersData.getTheft() ?: 0).toString()
                    ),
                    context.getString(R.string.disasters_error_theft_description)
                )
            }
            // The total case shows the aggregate from sumValues() rather than one getter, and it
            // applies no null fallback of its own.
            ServiceError.TotalResponsibilityError -> {
                QuoteExclusionDeclaration(
                    context.getString(R.string.quote_error_disaster_total_responsible_title),
                    QuoteExclusionDeclaration.QuoteExclusionType.Segmented(
                        disastersData.sumValues().toString()
                    ),
                    context.getString(R.string.disaster_total_responsibility_description)
                )
            }
        }
        return QuoteExclusionContext(
            navigationTitle = navigationTitle,
            declaration = declaration
        )
    }

    /**
     * driverAge is passed twice to getQuantityString: first to choose the plural form, then as the
     * format argument. An age of 17 selects the form for 17 and puts 17 into it.
     */
    private fun buildAgeItem(
        exclusion: FamilyError,
        driverAge: Int
    ): QuoteExclusionContext {
        return when (exclusion) {
            FamilyError.FamilyNoneError -> {
                QuoteExclusionContext(
                    navigationTitle = navigationTitle,
                    declaration = QuoteExclusionDeclaration(
                        context.getString(R.string.quote_error_driving_license_age_title),
                        QuoteExclusionDeclaration.QuoteExclusionType.Slider(
                            context.resources.getQuantityString(
                                R.plurals.driver_tracker_old,
                                driverAge,
                                driverAge
                            )
                        ),
                        context.getString(R.string.quote_error_driving_license_age_description)
                    ),
                    tips = QuoteExclusionTips(
                        text = R.string.quote_self_service_error_title_tooltips_driving_license
                    )
                )
            }
        }
    }

    /**
     * The Citation holds a resource id, not resolved text, while the title and description are
     * resolved here.
     */
    private fun buildLicenseItem(exclusion: AppError): QuoteExclusionContext {
        return when (exclusion) {
            AppError.GenericError -> {
                QuoteExclusionContext(
                    navigationTitle = navigationTitle,
                    declaration = QuoteExclusionDeclaration(
                        context.getString(R.string.quote_self_service_error_title_driving_license),
                        QuoteExclusionDeclaration.QuoteExclusionType.Citation(
                            R.string.quote_error_license_seniority
                        ),
                        context.getString(R.string.quote_error_license_seniority_description)
                    ),
                    tips = QuoteExclusionTips(
                        text = R.string.quote_error_license_seniority_tooltip
                    )
                )
            }
        }
    }

    /**
     * The bonus Double reaches the Slider only through formatDecimal, whose output format is
     * defined outside this class.
     */
    private fun buildBonusItem(
        exclusion: CodedError,
        bonus: Double
    ): QuoteExclusionContext {
        return when (exclusion) {
            CodedError.DefaultError -> {
                QuoteExclusionContext(
                    navigationTitle = navigationTitle,
                    declaration = QuoteExclusionDeclaration(
                        context.getString(R.string.quote_error_car_bonus_title),
                        QuoteExclusionDeclaration.QuoteExclusionType.Slider(bonus.formatDecimal()),
                        context.getString(R.string.quote_error_car_bonus_description)
                    ),
                    tips = QuoteExclusionTips(
                        text = R.string.quote_error_car_bonus_tooltip
                    )
                )
            }
        }
    }

    /**
     * This follows the same pattern as the license item: resolved title and description, a
     * Citation given as a resource id, and tips.
     */
    private fun buildCoverageItem(exclusion: ErrorCode): QuoteExclusionContext {
        return when (exclusion) {
            ErrorCode.DefaultErrorCode -> QuoteExclusionContext(
                navigationTitle = navigationTitle,
                declaration = QuoteExclusionDeclaration(
                    context.getString(R.string.quote_error_insurance_seniority_title),
                    QuoteExclusionDeclaration.QuoteExclusionType.Citation(
                        R.string.car_quote_error_insurance_seniority
                    ),
                    context.getString(R.string.car_quote_error_insurance_seniority_description)
                ),
                tips = QuoteExclusionTips(
                    text = R.string.car_quote_error_insurance_seniority_tooltip
                )
            )
        }
    }

    /**
     * The Usage exclusion is shown as a Choice with a badge text id and an icon id, and it has no
     * tips.
     */
    private fun buildPromoItem(exclusion: ApiException): QuoteExclusionContext {
        return when (exclusion) {
            ApiException.DefaultApiException -> {
                QuoteExclusionContext(
                    navigationTitle = navigationTitle,
                    declaration = QuoteExclusionDeclaration(
                        context.getString(R.string.quote_error_usage_promo_title),
                        QuoteExclusionDeclaration.QuoteExclusionType.Choice(
                            value = QuoteExclusionChoiceData(
                                description = R.string.quote_error_usage_badge,
                                icon = R.drawable.ic_marsh_booster
                            )
                        ),
                        context.getString(R.string.quote_error_usage_promo_description)
                    )
                )
            }
        }
    }

    /**
     * The error value only selects the description; the title, icon and product layout are the
     * same for every ClaimError.
     */
    private fun buildVehicleItem(
        exclusion: ClaimError,
        vehicle: VehicleDetails
    ): QuoteExclusionContext {
        val descriptionRes = when (exclusion) {
            // Duplicate and rejected claims share one description text.
            ClaimError.ClaimDuplicateError, ClaimError.ClaimRejectedError -> {
                R.string.quote_error_claim_rejected_description
            }
            ClaimError.ClaimInvalidAmountError -> {
                R.string.quote_error_claim_amount_description
            }
            ClaimError.ClaimExpiredError -> {
                R.string.quote_error_claim_expired_description
            }
            ClaimError.ClaimMissingDateError -> {
                R.string.quote_error_claim_missing_date_description
            }
        }

        // The first line joins version and registration number with a space at size 14f. A second
        // line at 12f, the vehicle summary, is added only when it is non-null.
        val informationItems = mutableListOf(
            SubscriptionProductInformationView.AdditionalInformation(
                text = listOf(vehicle.version?.value, vehicle.brandName)
                    .joinToString(separator = " "),
                textColor = R.color.black,
                textSize = 14f
            )
        ).also {
            // The summary comes from qualifiedCar rather than from the vehicle's own fields.
            vehicle.qualifiedCar.summary?.let { subtitle ->
                it.add(
                    SubscriptionProductInformationView.AdditionalInformation(
                        text = subtitle,
                        textColor = R.color.black,
                        textSize = 12f
                    )
                )
            }
        }

        // Tips are always null here. The product title joins make and model with a space;
        // joinToString writes a null element as the word null, so a missing make with model M
        // gives "null M".
        return QuoteExclusionContext(
            navigationTitle = navigationTitle,
            declaration = QuoteExclusionDeclaration(
                title = context.getString(R.string.quote_error_claim_rejected_title),
                type = QuoteExclusionDeclaration.QuoteExclusionType.ProductInfo(
                    value = SubscriptionProductInformationView.Information(
                        icon = R.drawable.ic_car,
                        title = listOf(vehicle.make?.value, vehicle.model?.value)
                            .joinToString(separator = " "),
                        information = informationItems
                    )
                ),
                description = context.getString(descriptionRes)
            ),
            tips = null
        )
    }
}
