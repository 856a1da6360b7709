/*
 * Carries a parsed download: the raw input string, the stripped URL and the file name.
 */
package app.attachment2

data class BrarerixDownloadAttachment(val originalUri: String, val url: String, val fileName: String)
