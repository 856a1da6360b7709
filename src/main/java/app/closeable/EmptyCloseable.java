/*
 * Closeable singleton: of ignores both arguments and always returns the same instance, whose close
 * does nothing.
 */
package app.closeable;

import java.io.Closeable;

public final class EmptyCloseable implements Closeable {
   private static final EmptyCloseable EMPTY = new EmptyCloseable(false, null);

   private EmptyCloseable(boolean enabled, ClosableSubclass subclass) {
   }

   public static EmptyCloseable of(boolean enabled, ClosableSubclass subclass) {
      return EMPTY;
   }

   @Override
   public final void close() {
   }
}
