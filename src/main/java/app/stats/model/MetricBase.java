/*
 * Shared metric contract: two nanosecond timestamps and a list of OpenTelemetry exemplar data.
 */
package app.stats.model;

import io.opentelemetry.sdk.metrics.data.ExemplarData;
import java.util.List;

public
interface MetricBase {

  long startTimeNanos();

  long timeNanos();

  List<? extends ExemplarData> exemplars();
}
