/*
 * Contract for a single data point: a start time in nanoseconds, OpenTelemetry attributes and a
 * list of exemplar data.
 */
package app.stats.model;

import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.sdk.metrics.data.ExemplarData;
import java.util.List;

public
interface PointData {
  long startTimeNanos();

  Attributes attributes();

  List<? extends ExemplarData> exemplars();
}
