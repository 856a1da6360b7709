/*
 * Wraps an EventHandler so every tracked event carries the document type's backend code under the
 * Type key, converted once at construction; other EventHandler members are delegated unchanged.
 */
package app.tracking3

import analytics.EventHandler
import analytics.TrackingEvent
import app.contracts.entity.ContractDocumentType
import app.housing2.AnalyticsParam
import app.housing2.AnalyticsParam.AnalyticsKey.Type
import contracts.documents.codes.toBackendCode

class DocumentTypeTracker(
        private val tracker: EventHandler,
        documentType: ContractDocumentType,
) : EventHandler by tracker {
    private var documentTypeName: String = documentType.toBackendCode()

    override fun track(item: TrackingEvent, vararg arguments: AnalyticsParam) {
        val newArguments = arguments.toList().addDocumentType()
        tracker.track(item, *newArguments.toTypedArray())
    }

    private fun List<AnalyticsParam>.addDocumentType(): List<AnalyticsParam> {
        // The Type param is appended unconditionally, after any params the caller passed, so a
        // caller-supplied Type is sent as well.
        return toMutableList().also { list ->
            list.add(AnalyticsParam.StringParam(Type, documentTypeName))
        }
    }
}
