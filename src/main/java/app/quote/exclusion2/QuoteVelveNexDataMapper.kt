/*
 * Builds QuoteVelveNexData from two sources. The content fields come from the exclusion context,
 * while canBack, canChat and selectedContractId come from the navigation context.
 */
package app.quote.exclusion2

object QuoteVelveNexDataMapper {
    /**
     * Copies every value straight through with no checks, so a null in an optional field stays
     * null and no default is applied.
     */
    fun map(context: QuoteExclusionContext, navigationContextNavigation: QuoteExclusionContextNavigation): QuoteVelveNexData {
        return QuoteVelveNexData(
            navigationTitle = context.navigationTitle,
            headerTitle = context.headerTitle,
            declaration = context.declaration,
            tips = context.tips,
            primaryButtonLabel = context.primaryButtonLabel,
            secondaryButtonLabel = context.secondaryButtonLabel,
            primaryButtonTrackerClick = context.primaryButtonTrackerClick,
            secondaryButtonTrackerClick = context.secondaryButtonTrackerClick,
            canBack = navigationContextNavigation.canBack,
            canChat = navigationContextNavigation.canChat,
            selectedContractId = navigationContextNavigation.selectedContractId,
        )
    }
}
