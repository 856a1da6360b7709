package app.stats.model;

public
/**
 * A data point containing a double value.
 */
interface DoublePoint extends PointData {

  /**
   * A double, so the value may be NaN or infinite.
   */
  double getValue();
}
