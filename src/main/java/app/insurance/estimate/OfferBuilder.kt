/*
 * Turns a priced estimate response into the OfferContext that the offer screens consume, with one
 * public builder each for car, house, phone and motorbike. Each builder casts the EstimateType to
 * its product subtype and calls error(), which throws IllegalStateException, when the cast, its
 * value or its estimation is missing. It then fills OfferContext from the estimation's options and
 * from the product-specific mappers. Offer ids and labels are keyed by option id, and
 * guarantiesByOption adds the per-option guaranty descriptions for every product.
 */
package app.insurance.estimate

import driver4.ObvaNixMapper
import android.content.Context
import mapper.TalsaBexMapper as TalsaBexMapper
import fr.melrovik.melrovikApi.frontOffice.models.EstimateType
import fr.melrovik.melrovikApi.frontOffice.models.OptionDto
import guaranty2.GuarantyDescriptionDomain as GuarantyDescription
import guaranty2.GuarantyDescriptionMapper
import offer.context.OfferContext
import fr.melrovik.app.R

internal object OfferBuilder {

    /**
     * Maps each guaranty description of one option through GuarantyDescriptionMapper; an option
     * with null descriptions gives an empty list rather than null.
     */
    private fun guarantiesOf(option: OptionDto): List<GuarantyDescription> =
        option.guarantyDescriptions
            ?.map { GuarantyDescriptionMapper.map(it) }
            .orEmpty()

    /**
     * Keys descriptions by option id; with associate a repeated id keeps the last option's list,
     * and a null options list gives an empty map.
     */
    private fun guarantiesByOption(options: List<OptionDto>?): Map<String, List<GuarantyDescription>> =
        options?.associate { option ->
            option.id to guarantiesOf(option)
        }.orEmpty()

    fun buildCarOffer(context: Context, priceResponse: EstimateType): OfferContext {
        // The safe cast yields null for any other EstimateType subtype, so a house response passed
        // here fails at the error call below rather than with a ClassCastException.
        val carResponse = priceResponse as? EstimateType.CarEstimateType
        val car = carResponse?.value
            ?: error("We need CarEstimate object to build offer")
        val declaration = car.declaration
        val estimation = car.estimation
            ?: error("We need CarEstimation object to build offer")
        // LOA declarations only keep the F3 option
        if (declaration.isLoa) {
            // Reassigns options on the estimation object itself, which is the same object as
            // car.estimation, so every later read in this method, including
            // car.estimation?.options for guarantyDescriptions, sees only the F3 option; an LOA
            // estimation without an F3 option ends up with empty offers and labels.
            estimation.options = estimation.options
                ?.filter { o -> o.id == "F3" }
        }
        // offers keeps the option order of the response while offersLabel is a map, so a repeated
        // id appears twice in offers but once in offersLabel. Documents from OptionDocumentMapper
        // can hold nulls for a missing IPID or general conditions file, and these are dropped per
        // option here.
        return OfferContext(
            estimateId = car.id,
            offers = estimation.options
                ?.map { o -> o.id }
                .orEmpty(),
            offersLabel = estimation
                .options
                ?.associate { o -> o.id to o.name }
                .orEmpty(),
            prices = EstimateComparisonMapper.carPhoneComparisons(car, null),
            variabilities = EstimateVariabilityMapper.carVariabilities(context, car),
            guaranties = OptionGuaranteeMapper.carOptionMap(car),
            guarantiesDetail = GuaranteeMapper.carGuarantees(car),
            guarantyDescriptions = guarantiesByOption(car.estimation?.options),
            mobileGuarantiesDetail = emptyList(),
            accompaniedDrivers = estimation
                .accompaniedDrivers
                ?.mapNotNull { d -> ObvaNixMapper.toModel(d) }
                .orEmpty(),
            telroTra = estimation
                .telroTra
                ?.mapNotNull { d -> TalsaBexMapper.toEstimate(d) }
                .orEmpty(),
            documents = OptionDocumentMapper.carDocumentsByOption(estimation).mapValues { it.value.filterNotNull() },
            lowMileageDriver = LowMileageMapper.lowMileageOptions(declaration, estimation),
            isMellaLia = car.declaration.mellaLia != null,
        )
    }

    fun buildHouseOffer(context: Context, priceResponse: EstimateType): OfferContext {
        val homeResponse = priceResponse as? EstimateType.HouseEstimateType
        val home = homeResponse?.value
            ?: error("We need HouseEstimate object to build offer")
        val estimation = home.estimation
            ?: error("We need HouseEstimation object to build offer")
        // isHousing is passed only by this builder, and isPno turns a null declaration flag into
        // false.
        return OfferContext(
            estimateId = home.id,
            offers = estimation
                .options
                ?.map { o -> o.id }
                .orEmpty(),
            offersLabel = when (home.declaration.isPNO) {
                // isPNO is nullable here: only true takes this branch, while false and null fall
                // back to the option names. In this branch every option gets the same label,
                // chosen from isFurnished; for example two options with isFurnished null both get
                // the label_tag_empty string, since only an explicit true picks the furnished
                // label.
                true ->
                    estimation
                        .options
                        ?.associate { o ->
                            o.id to context.getString(
                                if (home.declaration.isFurnished == true) {
                                    R.string.label_tag_furnished
                                } else {
                                    R.string.label_tag_empty
                                },
                            )
                        }

                else ->
                    estimation
                        .options
                        ?.associate { o -> o.id to o.name }
            }.orEmpty(),
            prices = EstimateComparisonMapper.housePhoneComparisons(home, null),
            options = HouseOptionMapper.houseItemsByOption(home),
            variabilities = EstimateVariabilityMapper.houseVariabilities(context, home),
            guaranties = OptionGuaranteeMapper.houseOptionMap(home),
            guarantiesDetail = GuaranteeMapper.houseGuarantees(home),
            guarantyDescriptions = guarantiesByOption(estimation.options),
            mobileGuarantiesDetail = emptyList(),
            isHousing = true,
            documents = OptionDocumentMapper.houseDocumentsByOption(estimation),
            numberOfChildren = home.options?.numberOfChildren,
            isPno = home.declaration.isPNO == true,
            isStudent = home.declaration.isStudent,
        )
    }

    /**
     * Unlike the other builders, this one needs no Context and passes no variabilities, documents
     * or mobile guaranty details; the context holds only ids, labels, prices and guaranties.
     */
    fun buildPhoneOffer(priceResponse: EstimateType): OfferContext {
        val phoneResponse = priceResponse as? EstimateType.PhoneEstimateType
        val phone = phoneResponse?.value
            ?: error("We need PhoneEstimate object to build offer")
        val estimation = phone.estimation
            ?: error("We need PhoneEstimation object to build offer")
        return OfferContext(
            estimateId = phone.id,
            offers = estimation
                .options
                ?.map { o -> o.id }
                .orEmpty(),
            offersLabel = estimation
                .options
                ?.associate { o -> o.id to o.name }
                .orEmpty(),
            prices = EstimateComparisonMapper.phoneComparisons(phone),
            guaranties = OptionGuaranteeMapper.phoneOptionMap(phone),
            guarantiesDetail = GuaranteeMapper.phoneGuarantees(phone, true),
            guarantyDescriptions = guarantiesByOption(phone.estimation?.options),
        )
    }

    /**
     * Same shape as the phone builder plus variabilities, which need the Context; motorbike
     * options are not filtered and no documents are attached.
     */
    fun buildMotorbikeOffer(context: Context, priceResponse: EstimateType): OfferContext {
        val motorbikeResponse = priceResponse as? EstimateType.MotorbikeEstimateType
        val motorbike = motorbikeResponse?.value
            ?: error("We need MotorbikeEstimate object to build offer")
        val estimation = motorbike.estimation
            ?: error("We need MotorbikeEstimation object to build offer")
        return OfferContext(
            estimateId = motorbike.id,
            offers = estimation
                .options
                ?.map { o -> o.id }
                .orEmpty(),
            offersLabel = estimation
                .options
                ?.associate { o -> o.id to o.name }
                .orEmpty(),
            prices = EstimateComparisonMapper.motorbikeComparisons(motorbike),
            variabilities = EstimateVariabilityMapper.motorbikeVariabilities(context, motorbike),
            guaranties = OptionGuaranteeMapper.motorbikeOptionMap(motorbike),
            guarantiesDetail = GuaranteeMapper.motorbikeGuarantees(motorbike),
            guarantyDescriptions = guarantiesByOption(motorbike.estimation?.options),
        )
    }
}
