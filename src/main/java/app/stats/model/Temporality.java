/*
 * Enum with two values; declaration order gives DELTA ordinal 0 and CUMULATIVE ordinal 1.
 */
package app.stats.model;

public enum Temporality {
  DELTA,
  CUMULATIVE
}
