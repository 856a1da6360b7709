package consumer.api

import payment.CarDeclarationMapper
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.model.StripeIntent
import consumer.ConsentAction
import consumer.ConsumerLookup
import consumer.ConsumerSession

/**
 * API calls for consumer accounts and their payment details.
 */
interface ConsumerApi {

    /**
     * Looks up a consumer by email address.
     *
     * @param email The email address to look up a consumer with.
     */
    suspend fun lookupConsumer(email: String): Result<ConsumerLookup>

    /**
     * Fetches a consumer session given an existing secret.
     *
     * @param consumerSessionClientSecret The secret for an existing consumer session.
     * @param consumerAccountPublishableKey A publishable key scoped to the consumer, if available.
     */
    suspend fun fetchConsumerSession(
        consumerSessionClientSecret: String,
        consumerAccountPublishableKey: String?
    ): Result<ConsumerSession>

    /**
     * Creates payment details for a consumer session.
     *
     * @param paymentMethodCreateParams Payment method parameters to use to create the
     *  payment details.
     * @param userEmail The email of the customer.
     * @param stripeIntent The Stripe intent the payment details are created for.
     * @param consumerSessionClientSecret The secret for an existing consumer session.
     * @param consumerPublishableKey A publishable key scoped to the consumer, if available.
     * @param active Whether the created payment details should be active.
     */
    suspend fun createPaymentDetails(
        paymentMethodCreateParams: PaymentMethodCreateParams,
        userEmail: String,
        stripeIntent: StripeIntent,
        consumerSessionClientSecret: String,
        consumerPublishableKey: String?,
        active: Boolean
    ): Result<CarDeclarationMapper.ConsumerPaymentDetails>

    /**
     * Creates payment details from the given params, id and last4 under an existing consumer
     * session secret. Unlike createPaymentDetails, it takes no email, Stripe intent, consumer
     * publishable key or active flag, and the result is wrapped in a Result.
     */
    suspend fun createPaymentDetailsFromSession(
        paymentMethodCreateParams: PaymentMethodCreateParams,
        id: String,
        last4: String,
        consumerSessionClientSecret: String
    ): Result<CarDeclarationMapper>

    /**
     * Returns the new consumer's session as a Result. Only name may be null; email, phone, country
     * and consentAction are always required.
     */
    suspend fun signUp(
        email: String,
        phone: String,
        country: String,
        name: String?,
        consentAction: ConsentAction
    ): Result<ConsumerSession>
}
