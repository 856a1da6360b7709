package app.provider;

import Ra.e_2;
import Ra.h_2;

import android.app.Application;

public final class ApplicationProvider implements e_2<Application> {
   /**
    * Static provider method; the application is read from the holder and passed through h_2.d.
    */
   public static Application provideApplication(ContextHolder contextHolder) {
      return h_2.d(contextHolder.getApplication());
   }
}
