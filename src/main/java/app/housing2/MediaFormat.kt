package app.housing2

/**
 * Display format.
 *
 * [List] : Display as a list
 * [Image] : Display as images
 */
enum class MediaFormat(val value: String) {
    /**
     * Write MediaFormat.List, because a bare List reads as Kotlin's collection type.
     */
    List("list"),
    Image("image")
}
