/*
 * Metric contract offering a list of double points plus its own double value.
 */
package app.stats.model;

import java.util.List;

public
interface DoubleSum extends MetricBase {

  List<DoublePoint> points();

  double getValue();
}
