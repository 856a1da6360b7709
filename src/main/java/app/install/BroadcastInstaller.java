package app.install;

import M5.b_2;
import M5.c_2;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import b5.m_2;

import com.google.android.gms.tasks.Task;

public class BroadcastInstaller implements c_2 {
   private b_2 requestInfo;
   private final Context context;

   public BroadcastInstaller(Context context) {
      this.context = context;
   }

   @Override
   @NonNull
   public Task<Void> a(@NonNull Activity activity, @NonNull b_2 info) {
      // Succeeds only when info is the very instance last returned by b, compared by identity. Any
      // other instance fails with code -2.
      return info != this.requestInfo ? m_2.d(new M5.a_2(-2)) : m_2.e(null);
   }

   @Override
   @NonNull
   public Task<b_2> b() {
      // 67108864 is PendingIntent.FLAG_IMMUTABLE
      PendingIntent pendingIntent = PendingIntent.getBroadcast(this.context, 0, new Intent(), 67108864);
      // Remembered so that a can recognize it; each call to b replaces the previous one.
      b_2 info = b_2.c(pendingIntent, false);
      this.requestInfo = info;
      return m_2.e(info);
   }
}
