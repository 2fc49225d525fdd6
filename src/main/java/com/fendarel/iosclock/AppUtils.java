/*
 * Shared UI and support helpers. setTouchListener turns raw touch events into down, move, up and
 * cancel callbacks, using the view's bounds saved at press time, and attachPressScale builds a
 * shrink-on-press effect on top of it. sendFeedbackEmail builds a subject from the app's version
 * name and a suffix; sendEmail then fills a multi-send intent with the addresses, that subject and
 * a device-information body and launches it.
 */
package com.fendarel.iosclock;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.fendarel.iosclock.extensions.DeviceInfo;
import com.fendarel.iosclock.listeners.TouchOnlyListener;
import com.fendarel.iosclock.listeners.TouchListener;

public class AppUtils {
   /**
    * setTouchListener routes ACTION_DOWN to onTouchDown and ACTION_UP to onTouchUp. So a press
    * shrinks the view to 90%, and a release restores full size and fires the callback. Sliding
    * outside restores the size without a callback.
    */
   public static void attachPressScale(final View view, final TouchOnlyListener listener) {
      setTouchListener(view, new TouchListener() {
         private void setScale(float scale) {
            view.setScaleX(scale);
            view.setScaleY(scale);
         }

         @Override
         public void onTouchCancel(View v, MotionEvent event) {
            this.setScale(1.0F);
         }

         // Moves inside the bounds do nothing, so the view stays at 90% until release or until the
         // finger leaves.
         @Override
         public void onTouchMove(View v, MotionEvent event) {
         }

         @Override
         public void onTouchUp(View v, MotionEvent event) {
            this.setScale(1.0F);
            // A null callback is allowed: the view still scales, only the callback is skipped.
            TouchOnlyListener callback = listener;
            if (callback != null) {
               callback.onTouch(v, event);
            }

         }

         @Override
         public void onTouchDown(View v, MotionEvent event) {
            this.setScale(0.9F);
         }
      });
   }

   /**
    * Calls the hidden StrictMode.disableDeathOnFileUriExposure through reflection, only on Android
    * N or later; any reflection failure is just logged.
    */
   private static void disableFileUriExposure() {
      if (getSdkVersion() >= Build.VERSION_CODES.N) {
         try {
            StrictMode.class.getMethod("disableDeathOnFileUriExposure", new Class[0]).invoke((Object)null);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }

   public static int getSdkVersion() {
      return Build.VERSION.SDK_INT;
   }

   public static void sendEmail(Context context, String[] addresses, String subject) {
      disableFileUriExposure();
      // The mailto: SENDTO intent is set as the selector, so only email apps are offered to handle
      // the SEND_MULTIPLE intent.
      Intent selector = new Intent("android.intent.action.SENDTO");
      selector.setData(Uri.parse("mailto:"));
      Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
      intent.putExtra("android.intent.extra.EMAIL", addresses);
      intent.putExtra("android.intent.extra.SUBJECT", subject);
      StringBuilder body = new StringBuilder();
      body.append("DEVICE INFORMATION\n\n");
      body.append((new DeviceInfo()).getInfo());
      body.append("\n\n");
      intent.putExtra("android.intent.extra.TEXT", body.toString());
      intent.setSelector(selector);

      // If no app can take the intent, startActivity throws and a toast shows the address to write
      // to instead.
      try {
         context.startActivity(intent);
      } catch (Exception e) {
         Toast.makeText(context, "Please send mail to developer@mail.example", Toast.LENGTH_SHORT).show();
      }
   }

   public static void sendFeedbackEmail(Context context, String suffix) {
      String fallback = "";

      String versionName;
      try {
         PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
         versionName = packageInfo.versionName;
      } catch (PackageManager.NameNotFoundException e) {
         // On NameNotFoundException the version is left blank, so the subject is Feedback Iclock v
         // followed straight by the suffix.
         versionName = fallback;
      }

      // For example, version 2.1 with suffix " Android" gives the subject "Feedback Iclock v2.1
      // Android".
      StringBuilder subject = new StringBuilder();
      subject.append("Feedback Iclock v");
      subject.append(versionName);
      subject.append(suffix);
      String[] addresses = new String[]{"developer@mail.example"};
      sendEmail(context, addresses, subject.toString());
   }

   public static void setTouchListener(View view, final TouchListener listener) {
      view.setOnTouchListener(new View.OnTouchListener() {
         private Rect rect;

         @Override
         public boolean onTouch(View v, MotionEvent event) {
            if (listener == null) {
               return false;
            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
               // Bounds are saved on ACTION_DOWN in parent coordinates; later events are tested by
               // adding the view's left and top to the event's view-local x and y.
               this.rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
               listener.onTouchDown(v, event);
               return true;
            } else {
               Rect bounds = this.rect;
               // Leaving the saved rectangle fires cancel and returns false, and an ACTION_UP
               // outside it also counts as cancel, not up; for a view at left 100, right 150,
               // cancel fires once x reaches 50.
               if (bounds != null && !bounds.contains(v.getLeft() + (int)event.getX(), v.getTop() + (int)event.getY())) {
                  listener.onTouchCancel(v, event);
                  return false;
               } else if (event.getAction() == MotionEvent.ACTION_UP) {
                  listener.onTouchUp(v, event);
                  return true;
               } else {
                  listener.onTouchMove(v, event);
                  return true;
               }
            }
         }
      });
   }
}
