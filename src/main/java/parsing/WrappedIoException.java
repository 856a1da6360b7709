/*
 * Unchecked wrapper that carries an IOException as its cause.
 */
package parsing;

import java.io.IOException;
import java.io.UncheckedIOException;

public class WrappedIoException extends UncheckedIOException {
  public WrappedIoException(IOException cause) {
    super(cause);
  }
}
