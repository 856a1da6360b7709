/*
 * Groups attachment type codes into upload sections. Each code is reduced to a base key by
 * dropping a fixed-length prefix, except for driver codes, and the front and back suffixes. Codes
 * sharing a key become one section, and the sections are sorted by kind.
 */
package app.ui.subscription

import ps.upload.PSUploadDocumentsAttachmentsSection

object AttachmentGrouper {
    private fun normalizeAttachment(attachment: String): String {
        val result = if (attachment.contains("SECONDARY_DRIVER") || attachment.contains("ACCOMPANIED_DRIVER")) {
            attachment
        } else {
            // Drops the first 24 characters; a non-driver code shorter than 24 characters makes
            // removeRange throw IndexOutOfBoundsException.
            attachment.removeRange(0, 24)
        }
        // Stripping both suffixes gives the two sides of one document the same key, e.g. X_FRONT
        // and X_BACK both become X.
        return result
            .replace("_FRONT", "")
            .replace("_BACK", "")
    }

    private fun groupByBase(attachments: List<String>): Map<String, MutableList<String>> {
        val groups = mutableMapOf<String, MutableList<String>>()
        for (attachment in attachments) {
            val key = normalizeAttachment(attachment = attachment)
            val values = groups[key]
            if (values == null) {
                // Groups store the original codes, not the keys, in input order.
                groups[key] = mutableListOf(attachment)
            } else {
                values.add(attachment)
            }
        }
        return groups
    }

    fun buildSections(attachments: List<String>): List<PSUploadDocumentsAttachmentsSection> {
        val groups = groupByBase(attachments)
        val sections =
            groups.map { (base, items) -> PSUploadDocumentsAttachmentsSection(base, items) }.sortedWith(SectionComparator())
        return sections
    }

    private class SectionComparator : Comparator<PSUploadDocumentsAttachmentsSection> {
        override fun compare(
            section1: PSUploadDocumentsAttachmentsSection,
            section2: PSUploadDocumentsAttachmentsSection
        ): Int {
            return compareValues(section1.kind, section2.kind)
        }
    }
}
