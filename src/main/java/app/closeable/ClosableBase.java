/*
 * A Closeable whose close does nothing and throws no exception.
 */
package app.closeable;

import java.io.Closeable;

class ClosableBase implements Closeable {
   @Override
   public void close() {
   }
}
