/*
 * Tracks whether memo info has been shown, and offers a way to mark it shown.
 */
package memo2

interface MemoState {
    fun isMemoInfoShown(): Boolean
    fun setMemoInfoShown()
}
