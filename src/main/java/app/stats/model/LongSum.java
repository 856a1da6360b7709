package app.stats.model;

import java.util.List;

public
interface LongSum extends MetricBase {
  /** The list of sum points in this metric point. */
  List<LongPoint> points();

  /**
   * Separate from points(); summing those longs could overflow past Long.MAX_VALUE.
   */
  long getValue();
}
