package app.stats.model;

import common.Attributes;

/**
 * Common base of DoublePoint and LongPoint: start time, attributes, exemplars.
 */
public
interface PointData {
  long startTimeNanos();

  Attributes attributes();

  exemplar.ExemplarData exemplars();
}
