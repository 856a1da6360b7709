package app.stats.model;

/**
 * A data point containing a long value.
 */
public
interface LongPoint extends PointData {

  /**
   * A long, so it holds no fractions; DoublePoint carries those.
   */
  long getValue();
}
