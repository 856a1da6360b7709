/*
 * Unchecked exception that carries any Throwable as its cause.
 */
package parsing;

public final class WrappedException extends RuntimeException {

  public WrappedException(Throwable cause) {
    super(cause);
  }
}
