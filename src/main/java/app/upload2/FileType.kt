/*
 * Lists image and PDF file types, with Unknown as the catch-all value.
 */
package app.upload2

enum class FileType {
    Jpeg,
    Png,
    Webp,
    Bmp,
    Gif,
    Tiff,
    Pdf,
    Unknown
}
