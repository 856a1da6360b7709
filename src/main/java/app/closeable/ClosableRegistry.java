/*
 * Hands out one shared Closeable, set at class load to the no-op instance from EmptyCloseable.of.
 */
package app.closeable;

import java.io.Closeable;

public final class ClosableRegistry {
   private static final Closeable NOOP = EmptyCloseable.of(false, null);
   private static volatile Closeable instance;

   static {
      instance = NOOP;
   }

   public static Closeable get() {
      return instance;
   }
}
