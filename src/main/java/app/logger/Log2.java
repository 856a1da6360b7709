/*
 * Logging front end that forwards to a Contract logger but drops every message until
 * setEnabled(true), since it starts disabled. getInstance lazily creates one shared instance.
 * debug, error, info and warn map to the logger's e, d, a and b, and each formatted variant builds
 * its text with String.format under Locale.ENGLISH.
 */
package app.logger;

import java.util.Locale;

public class Log2 {
   private static volatile Log2 delegate;
   private boolean enabled;
   private final Contract logger;

   private Log2() {
      this(null);
   }

   public Log2(Contract logger) {
      if (logger == null) {
         // A null argument, including the one from the private no-argument constructor, is
         // replaced with Contract.c().
         logger = Contract.c();
      }

      this.logger = logger;
      this.enabled = false;
   }

   public static Log2 getInstance() {
      // Double-checked locking: the volatile field lets the fast path skip the lock once set. The
      // second check inside the lock stops two threads from both creating an instance.
      if (delegate == null) {
         synchronized (Log2.class) {
            if (delegate == null) {
               delegate = new Log2();
            }
         }
      }

      return delegate;
   }

   public void debug(String message) {
      if (this.enabled) {
         this.logger.e(message);
      }

   }

   public void debugFormatted(String format, Object... args) {
      // Formatting runs only when enabled, so a disabled logger neither pays for it nor throws on
      // a bad format string.
      if (this.enabled) {
         this.logger.e(String.format(Locale.ENGLISH, format, args));
      }

   }

   public void error(String message) {
      if (this.enabled) {
         this.logger.d(message);
      }

   }

   public void errorFormatted(String format, Object... args) {
      if (this.enabled) {
         this.logger.d(String.format(Locale.ENGLISH, format, args));
      }

   }

   public void info(String message) {
      if (this.enabled) {
         this.logger.a(message);
      }

   }

   public void infoFormatted(String format, Object... args) {
      if (this.enabled) {
         this.logger.a(String.format(Locale.ENGLISH, format, args));
      }

   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public void warn(String message) {
      if (this.enabled) {
         this.logger.b(message);
      }

   }

   public void warnFormatted(String format, Object... args) {
      if (this.enabled) {
         this.logger.b(String.format(Locale.ENGLISH, format, args));
      }

   }
}
