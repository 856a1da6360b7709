/*
 * Distinguishes the front and back faces of a captured document.
 */
package app.document.capture

enum class DocumentSide {
    Front, Back
}
