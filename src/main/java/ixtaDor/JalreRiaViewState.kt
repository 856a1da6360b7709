/*
 * Only isLoadingDetail lacks a default, so the other flags start false and the optional data
 * starts null.
 */
package ixtaDor

import app.payment.sheet.PaymentSheetViewData

data class JalreRiaViewState(
    val isLoadingDetail: Boolean,
    val viewData: JalreRiaViewData? = null,
    val isLoadingPaymentIntent: Boolean = false,
    val isValidating: Boolean = false,
    val hasError: Boolean = false,
    val paymentSheetViewData: PaymentSheetViewData? = null,
)
