/*
 * Holds one DocumentViewedSource as a read-only property.
 */
package app.document2

class DocumentViewerHolder(val source: DocumentViewedSource)
