package app.offer.viewdata

import app.tracking2.ClickEvent
import app.tracking2.TrackerView

/**
 * Only the offer view and the validate click are required; every other event defaults to null.
 */
data class AMDTOfferTrackingContext(
    val priveTecView: TrackerView,
    val priveTecChangeDateClick: ClickEvent? = null,
    val priveTecCancelClick: ClickEvent? = null,
    val priveTecValidateClick: ClickEvent,
    val priveTecMemberRemovedView: TrackerView? = null,
    val priveTecMemberRemovedValidateClick: ClickEvent? = null,

    val amendmentConfirmDialogView: TrackerView? = null,
    val amendmentConfirmDialogValidateClick: ClickEvent? = null,
    val amendmentConfirmDialogCancelClick: ClickEvent? = null,

    val guaranteesClick: ClickEvent? = null,
    val editOfferClick: ClickEvent? = null,
)
