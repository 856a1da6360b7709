/*
 * Builds a new BottomSheetFragment per call, copying the style's radius, color resource and view
 * type into its Configurator before it is shown.
 */
package sheet

class SheetFactory(private val content: SheetStyle) {

    fun createSheet(): BottomSheetFragment =
        BottomSheetFragment().apply {
            setConfigurator(
                BottomSheetFragment.Configurator(
                    radiusPx = content.radiusPx,
                    backgroundColor = content.backgroundColor,
                    viewType = content.viewType
                )
            )
        }
}
