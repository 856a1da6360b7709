/*
 * Lets sheet content receive the BottomSheetFragment hosting it.
 */
package sheet

interface SheetAttachListener {
    fun attachTo(bottomSheet: BottomSheetFragment)
}
