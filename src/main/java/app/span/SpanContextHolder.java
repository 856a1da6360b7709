package app.span;

/**
 * Declares no members; it only gives the type the Aa0.b_2 interface.
 */
public class SpanContextHolder implements Aa0.b_2 {
}
