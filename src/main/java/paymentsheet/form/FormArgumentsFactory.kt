/*
 * Builds FormArguments for a payment method code from one of two sources: a configuration plus an
 * explicitly passed merchant name and card brand eligibility, or a PaymentMethodMetadata that
 * supplies all of them.
 */
package paymentsheet.form

import arguments.FormArguments
import cardbrand.CardBrandChoiceEligibility
import config.PaymentSheetConfiguration
import paymentmethod.PaymentMethodMetadata

internal object FormArgumentsFactory {

    fun create(
        paymentMethodCode: String,
        configuration: PaymentSheetConfiguration,
        merchantName: String,
        cbcEligibility: CardBrandChoiceEligibility
    ): FormArguments {
        // Only billing collection and shipping settings come from the configuration;
        // billingDetails and customerState are not passed here.
        return FormArguments(
            paymentMethodCode = paymentMethodCode,
            cbcEligibility = cbcEligibility,
            merchantName = merchantName,
            billingDetailsCollectionConfiguration = configuration.billingConfig,
            shippingDetails = configuration.shippingConfig
        )
    }

    fun createFromMetadata(
        paymentMethodCode: String,
        metadata: PaymentMethodMetadata
    ): FormArguments {
        // Unlike create, this path also fills billingDetails from the metadata's intentIdentity
        // and passes the customer state.
        return FormArguments(
            paymentMethodCode = paymentMethodCode,
            cbcEligibility = metadata.cbcEligibility,
            merchantName = metadata.merchantName,
            billingDetails = metadata.intentIdentity,
            billingDetailsCollectionConfiguration = metadata.billingConfig,
            customerState = metadata.customerState,
            shippingDetails = metadata.shippingConfig
        )
    }
}
