/*
 * Declares a class whose private constructor blocks creating instances from outside it.
 */
package app.math

public class MathUtils private constructor()
