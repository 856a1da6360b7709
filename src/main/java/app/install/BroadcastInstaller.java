package app.install;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewException;

public class BroadcastInstaller implements ReviewManager {
   private ReviewInfo requestInfo;
   private final Context context;

   public BroadcastInstaller(Context context) {
      this.context = context;
   }

   @Override
   @NonNull
   public Task<Void> launchReviewFlow(@NonNull Activity activity, @NonNull ReviewInfo info) {
      // Succeeds only when info is the very instance last returned by requestReviewFlow, compared by identity. Any
      // other instance fails with code -2.
      return info != this.requestInfo ? Tasks.forException(new ReviewException(-2)) : Tasks.forResult(null);
   }

   @Override
   @NonNull
   public Task<ReviewInfo> requestReviewFlow() {
      // 67108864 is PendingIntent.FLAG_IMMUTABLE
      PendingIntent pendingIntent = PendingIntent.getBroadcast(this.context, 0, new Intent(), 67108864);
      // Remembered so that launchReviewFlow can recognize it; each call replaces the previous one.
      ReviewInfo info = ReviewInfo.zzc(pendingIntent, false);
      this.requestInfo = info;
      return Tasks.forResult(info);
   }
}
