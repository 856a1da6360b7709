package app.offer.viewdata

import app.tracking2.ClickEvent
import app.tracking2.TrackerView

/**
 * Only the offer view is required; every other event defaults to null.
 */
data class AMDTOfferTrackingContext(
    val priveTecView: TrackerView,
    val priveTecChangeDateClick: ClickEvent? = null,
    val priveTecCancelClick: ClickEvent? = null,
    val priveTecValidateClick: ClickEvent? = null,
    val priveTecMemberRemovedView: TrackerView? = null,
    val priveTecMemberRemovedValidateClick: ClickEvent? = null,

    val amendmentConfirmDialogView: TrackerView? = null,
    val amendmentConfirmDialogValidateClick: ClickEvent? = null,
    val amendmentConfirmDialogCancelClick: ClickEvent? = null,

    val guaranteesClick: ClickEvent? = null,
    val editOfferClick: ClickEvent? = null,
    val cancelDialogView: TrackerView? = null,
    val cancelDialogDismissClick: ClickEvent? = null,
    val changeDriversSafeClick: ClickEvent? = null,
    val changeDriversUnsafeClick: ClickEvent? = null,
    val acceptSafeClick: ClickEvent? = null,
    val acceptUnsafeClick: ClickEvent? = null,
)
