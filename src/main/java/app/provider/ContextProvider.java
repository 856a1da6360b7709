package app.provider;

import Ra.e_2;
import Ra.h_2;

import android.content.Context;

public final class ContextProvider implements e_2<Context> {
   /**
    * Static provider method; the holder's context is passed through h_2.d.
    */
   public static Context provideContext(ContextHolder contextHolder) {
      return h_2.d(contextHolder.getContext());
   }
}
