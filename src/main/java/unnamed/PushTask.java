/*
 * A scheduler job with fixed id 22. When run, it gives the PushMessage a freshly generated id and
 * hands it to the Xiaomi push SDK as a notification.
 */
package unnamed;

import android.content.Context;

public final class PushTask extends TaskScheduler.Job {
   public final PushMessage callback;
   public final Context context;

   public PushTask(PushMessage callback, Context context) {
      this.callback = callback;
      this.context = context;
   }

   @Override
   public int getJobId() {
      return 22;
   }

   @Override
   public void run() {
      // A null message makes the job do nothing.
      if (this.callback != null) {
         this.callback.setId(IdGenerator.generate());
         com.xiaomi.mipush.sdk.az.a(this.context.getApplicationContext()).a(this.callback, ActionType.Notification, true, null, true);
      }

   }
}
