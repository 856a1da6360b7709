/*
 * Declares an empty open base class visible only inside this module.
 */
package app.math

internal open class MathBase
