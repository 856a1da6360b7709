/*
 * Maps between list entries and PaymentSelection values in both directions.
 */
package payment.options

import payment.options.PaymentSelection

internal fun List<PaymentOption>.indexOfSelection(paymentSelection: PaymentSelection): Int {
    return indexOfFirst { option ->
        when (paymentSelection) {
            is PaymentSelection.GooglePay -> option is PaymentOption.GooglePayOption
            is PaymentSelection.Link -> option is PaymentOption.LinkOption
            is PaymentSelection.Saved -> {
                // A saved selection matches the first saved option whose item has an equal a
                // value; New and Empty match nothing, so indexOfFirst returns -1.
                option is PaymentOption.SavedPaymentMethod && paymentSelection.item.a == option.item.a
            }
            is PaymentSelection.New, is PaymentSelection.Empty -> false
        }
    }
}

/**
 * The add-new entry has no selection counterpart here and yields null; each other entry maps to
 * its matching selection.
 */
internal fun PaymentOption.toSelection(): PaymentSelection? {
    return when (this) {
        is PaymentOption.AddNewPaymentMethod -> null
        is PaymentOption.GooglePayOption -> PaymentSelection.GooglePay
        is PaymentOption.LinkOption -> PaymentSelection.Link
        is PaymentOption.SavedPaymentMethod -> PaymentSelection.Saved(item)
    }
}
