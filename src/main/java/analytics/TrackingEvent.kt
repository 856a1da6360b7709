package analytics

import app.housing2.AnalyticsParam

/**
 * Describes one trackable event; parameters and arguments are exposed through separate accessors.
 */
public interface TrackingEvent {
    public fun getName(): String

    public fun getParameters(): List<AnalyticsParam>

    public fun getType(): String

    public fun isLegacy(): Boolean

    public fun getArguments(): List<AnalyticsParam>
}
