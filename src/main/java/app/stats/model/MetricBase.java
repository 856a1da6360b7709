package app.stats.model;

import exemplar.ExemplarData;

/**
 * Shared by DoubleSum, LongSum, DoubleHistogram and DoubleSummary: timestamps, exemplars.
 */
public
interface MetricBase {

  long startTimeNanos();

  long timeNanos();

  ExemplarData exemplars();
}
