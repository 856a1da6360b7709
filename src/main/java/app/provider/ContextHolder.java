/*
 * Holds one Context and hands it out as-is, or through getApplication as the Application that
 * Hilt's Contexts.getApplication resolves from it.
 */
package app.provider;

import android.app.Application;
import android.content.Context;

public final class ContextHolder {
   private final Context context;

   public ContextHolder(Context context) {
      this.context = context;
   }

   Application getApplication() {
      return dagger.hilt.android.internal.Contexts.getApplication(this.context);
   }

   Context getContext() {
      return this.context;
   }
}
