/*
 * Checks a promotional code for a quote through the quotes API on the IO context and turns the
 * response into a PromoCodeResult. The raw result and error code values are kept as they are,
 * while the error code enum is grouped into four PromoCodeError categories. Failures from the API
 * or from the mapping stay inside the returned Result and are only logged at debug level.
 */
package app.promo2

import api.QuotesApi
import app.logging.Logger
import app.promocode.PromoCodeError
import app.promocode.PromoCodeResult
import coroutines.CoroutineContextProvider
import fr.melrovik.melrovikApi.frontOffice.models.EPromotionalOfferErrorCode
import kotlinx.coroutines.withContext

class SPromoCodeRemoteDataSource(
    private val quotesApi: QuotesApi,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) : PromoCodeRemoteDataSource {

    companion object {
        val TAG: String = SPromoCodeRemoteDataSource::class.java.simpleName
    }

    override suspend fun checkPromoCode(
        quoteId: String,
        code: String
    ): Result<PromoCodeResult> {
        // Logs both the quote id and the code at info level before switching context.
        Logger.logInfo(TAG, "checkPromoCode : quoteId=$quoteId code=$code")
        // Runs both the call and the mapping on the provider's io context; a default provider is
        // created when none is passed in.
        return withContext(coroutineContextProvider.io) {
            // The API takes the code before the quote id, the reverse of this method's parameter
            // order; mapCatching turns any exception thrown while mapping into a failed Result.
            quotesApi.checkValidityCodePromotionalOffer(code, quoteId)
                .mapCatching { promoCodeResultDto ->
                    PromoCodeResult(
                        remoteResultCode = promoCodeResultDto.resultCode.value,
                        remoteErrorCode = promoCodeResultDto.errorCode?.value,
                        error = when (promoCodeResultDto.errorCode) {
                            // A missing error code means the code was accepted, so no error is
                            // set.
                            null -> null
                            // Eligibility failures, covering contract type, formula, customer
                            // status and past contracts, become NotApplicable.
                            EPromotionalOfferErrorCode.OfferNotEligbleForThisTypeOfContract,
                            EPromotionalOfferErrorCode.OfferNotEligibleForSpecifiedFormula,
                            EPromotionalOfferErrorCode.OfferOnlyForNewCustomer,
                            EPromotionalOfferErrorCode.OldContractTerminatedMissingDocuments,
                            EPromotionalOfferErrorCode.OldContractTerminatedNonPayment,
                            EPromotionalOfferErrorCode.OfferOnlyForAlreadyCustomer,
                            EPromotionalOfferErrorCode.CurrentContractDisputing,
                            EPromotionalOfferErrorCode.OldContractNullity -> PromoCodeError.NotApplicable

                            // Unknown or disabled codes become DoesNotExist.
                            EPromotionalOfferErrorCode.PromotionalCodeNotFound,
                            EPromotionalOfferErrorCode.OfferNotEnabled -> PromoCodeError.DoesNotExist

                            // An exhausted usage count or an expired offer becomes
                            // NoMoreAvailable.
                            EPromotionalOfferErrorCode.OfferApplicationCountAllowedExceeded,
                            EPromotionalOfferErrorCode.OfferExpired -> PromoCodeError.NoMoreAvailable

                            // Branch, make, status and parsing failures become Invalid; because
                            // this when is used as a value and has no else, every enum constant
                            // must be listed, so a new constant stops compilation here until it is
                            // mapped.
                            EPromotionalOfferErrorCode.OfferNotEligbleForThisTypeOfBranch,
                            EPromotionalOfferErrorCode.OfferNotEligibleForSpecifiedMake,
                            EPromotionalOfferErrorCode.StatusError,
                            EPromotionalOfferErrorCode.ParsingUnknown -> PromoCodeError.Invalid
                        }
                    )
                }
                .onFailure { error -> Logger.logDebug(TAG, error) }
        }
    }
}
