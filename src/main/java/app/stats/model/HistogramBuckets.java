/*
 * Contract for one bucket set: a list of counts, an offset, a count and a scale.
 */
package app.stats.model;

import java.util.List;

public
interface HistogramBuckets {

  List<Long> counts();

  int offset();

  long getCount();

  int scale();
}
