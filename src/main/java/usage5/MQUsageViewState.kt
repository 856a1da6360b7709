/*
 * Holds the usage choices to list and whether to ask about public transport.
 */
package usage5

data class MQUsageViewState(
    val values: List<UsageType>,
    val askIfForPublicTransportOfGoodsOrPeople: Boolean
)
