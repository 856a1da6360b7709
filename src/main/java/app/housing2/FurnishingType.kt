/*
 * Pairs each furnishing choice with its lowercase string value.
 */
package app.housing2

enum class FurnishingType(val value: String) {
    Furnished("furnished"),
    Unfurnished("unfurnished")
}
