/*
 * Wraps another EventHandler and appends claim-document params to each tracked event. Each param
 * is added only when its source value is non-null. Apart from choice, which can be reassigned at
 * any time, the values are fixed at construction. Errors and the handler name are forwarded
 * unchanged.
 */
package app.tracking3

import analytics.EventHandler
import analytics.TrackingEvent
import app.document.upload.DocumentUploadInstructionType
import app.documents.upload.DocumentCertificateType
import app.housing2.AnalyticsParam
import app.housing2.AnalyticsParam.AnalyticsKey
import app.housing2.AnalyticsParam.StringParam
import app.housing2.CertificateRequestType
import app.housing2.ContractType2
import app.housing2.SubscriptionType
import attachment.picker.AttachmentPicker
import contract.attachment.AttachmentType

/**
 * EventHandler decorator class that adds origin, product, type,
 * instruction type, reason and choice query parameters when they are set
 */
class ClaimTracker(private val tracker: EventHandler,
                   val origin : SubscriptionType?,
                   private val product: ContractType2?,
                   val attachmentType : AttachmentType?,
                   private val templateType: DocumentCertificateType? = null,
                   val instructionType: DocumentUploadInstructionType? = null,
                   val reason: CertificateRequestType? = null)
    : EventHandler {

    /**
     * Read on every track call, so setting it affects only events tracked afterwards.
     */
    var choice : AttachmentPicker.PickerType? = null

    private fun addClaimArguments(arguments: List<AnalyticsParam>): List<AnalyticsParam> {
        val all = arguments.toMutableList()
        origin?.let { all.add(StringParam(AnalyticsKey.Origin, it.value)) }
        product?.let { all.add(StringParam(AnalyticsKey.Product, it.value)) }
        attachmentType?.let { all.add(StringParam(AnalyticsKey.Type, it.code)) }
        // templateType is consulted only when instructionType is null. The first let returns the
        // non-null Boolean result of add, so the elvis branch is skipped whenever instructionType
        // is set. At most one InstructionType param is ever added.
        instructionType?.let { all.add(StringParam(AnalyticsKey.InstructionType, it.trackingValue)) }
            ?: templateType?.let { all.add(StringParam(AnalyticsKey.InstructionType, it.trackingValue)) }
        reason?.let { all.add(StringParam(AnalyticsKey.Reason, it.value)) }
        // Sends the picker type's constant name in lower case.
        choice?.let { all.add(StringParam(AnalyticsKey.Choice, it.name.lowercase())) }
        // The caller's params come first, followed by the claim params in the order above.
        return all
    }

    override fun onError(exception: Throwable) {
        tracker.onError(exception)
    }

    override val name: String?
        get() = tracker.name

    override fun track(item: TrackingEvent, vararg arguments: AnalyticsParam) {
        val enhancedArguments = addClaimArguments(arguments.toList())
        tracker.track(item, *enhancedArguments.toTypedArray())
    }

}
