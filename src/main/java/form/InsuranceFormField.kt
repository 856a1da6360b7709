/*
 * Ties each subscription form step to the progress group it counts in and to the page it is
 * tracked as, both fixed per entry. Of the twenty entries, twelve count in Information, four in
 * SummaryAndPayment and four in ProofsUpload.
 */
package form

import app.subscription.search2.SubscriptionStep
import app.tracking2.TrackerView

/**
 * The steps of a subscription form, each in the group (SubscriptionStep) whose progress it counts
 * in and with the page it is tracked as. StepIndexer lists them in the order a flow asks them.
 */
enum class InsuranceFormField(val group: SubscriptionStep, val trackerView: TrackerView) {
    /**
     * Each of the twelve Information steps has a tracked page of its own.
     */
    LicensePlate(SubscriptionStep.Information, TrackerView.SUBSCRIPTION_LICENSE_PLATE),
    Residence(SubscriptionStep.Information, TrackerView.SUBSCRIPTION_RESIDENCE),
    Parking(SubscriptionStep.Information, TrackerView.SUBSCRIPTION_PARKING),
    Mileage(SubscriptionStep.Information, TrackerView.SUBSCRIPTION_MILEAGE),
    BelteVel(SubscriptionStep.Information, TrackerView.SUBSCRIPTION_CHILDREN_INSURANCE),
    Address(SubscriptionStep.Information, TrackerView.SUBSCRIPTION_ADDRESS),
    InsuranceStatus(SubscriptionStep.Information, TrackerView.SUBSCRIPTION_INSURANCE_STATUS),
    PelsaTixInsurerInformation(SubscriptionStep.Information, TrackerView.SUBSCRIPTION_HAMON_LAW_TERMINATION),
    PelsaTixObnozoInformation(SubscriptionStep.Information, TrackerView.SUBSCRIPTION_HAMON_LAW_OBNOZO_INFORMATION_TERMINATION),
    EffectDate(SubscriptionStep.Information, TrackerView.SUBSCRIPTION_EFFECT_DATE),
    BirthDate(SubscriptionStep.Information, TrackerView.SUBSCRIPTION_AGE),
    BirthPlace(SubscriptionStep.Information, TrackerView.SUBSCRIPTION_BIRTH_PLACE),
    /**
     * Summary and TermsOfUse are tracked as the recap and the requirements pages.
     */
    Summary(SubscriptionStep.SummaryAndPayment, TrackerView.SUBSCRIPTION_RECAP),
    TermsOfUse(SubscriptionStep.SummaryAndPayment, TrackerView.SUBSCRIPTION_REQUIREMENTS),
    /**
     * CheckInformation and PaymentChoice share SUBSCRIPTION_PAYMENT, so the tracked page alone
     * does not tell them apart.
     */
    CheckInformation(SubscriptionStep.SummaryAndPayment, TrackerView.SUBSCRIPTION_PAYMENT),
    PaymentChoice(SubscriptionStep.SummaryAndPayment, TrackerView.SUBSCRIPTION_PAYMENT),
    /**
     * Front and back photos share the tutorial page and the upload page, so these four steps are
     * tracked as two pages.
     */
    PhotosFrontTutorial(SubscriptionStep.ProofsUpload, TrackerView.SUBSCRIPTION_PHOTOS_TUTORIAL),
    PhotosFrontUpload(SubscriptionStep.ProofsUpload, TrackerView.SUBSCRIPTION_PHOTOS_UPLOAD),
    PhotosBackTutorial(SubscriptionStep.ProofsUpload, TrackerView.SUBSCRIPTION_PHOTOS_TUTORIAL),
    PhotosBackUpload(SubscriptionStep.ProofsUpload, TrackerView.SUBSCRIPTION_PHOTOS_UPLOAD),
}
