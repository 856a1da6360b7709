package dialog2

/**
 * What a popup's content view calls on its host (the PopupFragment) to close it: the popup slides
 * out, is dismissed, then the callback runs.
 */
interface OverlayListener {
    fun dismissWithCallback(callback: (() -> Unit)?)
}
