package app.logger;

import android.util.Log;

/**
 * The logger that Log2 writes to: a to info, b to warn, d to error, e to debug, on Android's log.
 */
public class Contract {
   private static final String TAG = "Log2";

   public static Contract c() {
      return new Contract();
   }

   public void a(String message) {
      Log.i(TAG, message);
   }

   public void b(String message) {
      Log.w(TAG, message);
   }

   public void d(String message) {
      Log.e(TAG, message);
   }

   public void e(String message) {
      Log.d(TAG, message);
   }
}
