package app.cylania

import app.disaster8.TextSource

sealed class ErrorCode(private val code: String) : TextSource {

	override val text: String get() {
		return code
	}

	/**
	 * Fallback code; text returns this raw code string as the text.
	 */
	object DefaultErrorCode : ErrorCode("E0111001")
}
