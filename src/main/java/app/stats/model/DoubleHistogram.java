package app.stats.model;

import java.util.List;

public
interface DoubleHistogram extends MetricBase {

  /** The list of histogram points in this metric point. */
  List<DoublePoint> points();

  /**
   * Callers check hasMin() and hasMax() before relying on min() and max().
   */
  boolean hasMin();

  boolean hasMax();

  HistogramBuckets positiveBuckets();

  HistogramBuckets negativeBuckets();

  double min();

  double max();

  double sum();

  long zeroCount();

  long getCount();

  int scale();
}
