package app.cylania

import app.disaster8.TextSource

sealed class ErrorCode(private val code: String) : TextSource {

	override fun getText(): String {
		return code
	}

	/**
	 * Fallback code; getText returns this raw code string as the text.
	 */
	object DefaultErrorCode : ErrorCode("E0111001")
}
