package app.stats.model;

import java.util.List;

/**
 * Summary metric: points, bucket counts and bounds, min, max, sum, count.
 */
public
interface DoubleSummary extends MetricBase {

  /** The list of summary points in this metric point. */
  List<DoublePoint> points();

  List<Long> bucketCounts();

  List<Double> bucketBounds();

  boolean hasMin();

  boolean hasMax();

  double min();

  double max();

  double sum();

  long getCount();
}
