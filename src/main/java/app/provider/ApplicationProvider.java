package app.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.app.Application;

public final class ApplicationProvider implements Factory<Application> {
   /**
    * Static provider method; the application is read from the holder and passed through Preconditions.checkNotNullFromProvides.
    */
   public static Application provideApplication(ContextHolder contextHolder) {
      return Preconditions.checkNotNullFromProvides(contextHolder.getApplication());
   }
}
