/*
 * Dagger factory that returns the context stored in a ContextHolder, passing it through the
 * not-null check.
 */
package app.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

public final class ContextProvider implements Factory<Context> {
   private final ContextHolder contextHolder;

   public ContextProvider(ContextHolder contextHolder) {
      this.contextHolder = contextHolder;
   }

   @Override
   public Context get() {
      // Nothing is cached; each call reads the holder again.
      return provideContext(contextHolder);
   }

   /**
    * Static provider method; the holder's context is passed through Preconditions.checkNotNullFromProvides.
    */
   public static Context provideContext(ContextHolder contextHolder) {
      return Preconditions.checkNotNullFromProvides(contextHolder.getContext());
   }
}
