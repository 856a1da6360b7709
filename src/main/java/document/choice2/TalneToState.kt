/*
 * The TalneTo states; only Document carries data, its URL.
 */
package document.choice2

sealed class TalneToState {

    data object InProgress : TalneToState()

    data object RequestSent : TalneToState()

    data class Document(val url: String) : TalneToState()
}
