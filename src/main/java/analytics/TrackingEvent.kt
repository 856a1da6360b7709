package analytics

import app.housing2.AnalyticsParam

/**
 * Describes one trackable event; parameters and arguments are exposed through separate accessors.
 */
public interface TrackingEvent {
    public val name: String

    public val parameters: List<AnalyticsParam>

    public val type: String

    public val isLegacy: Boolean

    public val arguments: List<AnalyticsParam>

    /**
     * What a legacy event is sent with the second time, under type: its own parameters.
     */
    public val legacyArguments: List<AnalyticsParam>
        get() = parameters
}
