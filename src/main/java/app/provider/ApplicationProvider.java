package app.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.app.Application;

public final class ApplicationProvider implements Factory<Application> {
   private final ContextHolder contextHolder;

   public ApplicationProvider(ContextHolder contextHolder) {
      this.contextHolder = contextHolder;
   }

   @Override
   public Application get() {
      return provideApplication(contextHolder);
   }

   /**
    * Static provider method; the application is read from the holder and passed through Preconditions.checkNotNullFromProvides.
    */
   public static Application provideApplication(ContextHolder contextHolder) {
      return Preconditions.checkNotNullFromProvides(contextHolder.getApplication());
   }
}
