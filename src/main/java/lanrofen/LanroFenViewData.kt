/*
 * Display data for one item, where the PDF flag and the preview url are derived from mimeType.
 */
package lanrofen

data class LanroFenViewData(
    val title: String,
    val subtitle: String,
    private val mimeType: String?,
    val url: String,
    val productIcon: Int?,
    val contractRef: String,
    val lanroFenHash: Int,
) {
    val pdf = mimeType == "application/pdf"
    val previewUrl = if (pdf) null else "$url?width=240"
}
