/*
 * Closed set of singleton errors; each is a Throwable and also a TextSource whose text is simply
 * the fixed code string handed to the base class.
 */
package app.disaster7

import app.disaster8.TextSource

sealed class CodedError(private val code: String) : Throwable(), TextSource {
    override val text: String get() = code

    object InvalidContractError : CodedError("E0314002")
    object MissingDataError : CodedError("E0314001")
    object ThresholdError : CodedError("E0314004")
    object LimitError : CodedError("E0314003")
    object RangeError : CodedError("E0314005")
}
