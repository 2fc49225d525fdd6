/*
 * Handles the submit button using the flags the star actions left on RateDialog. With no star
 * tapped it only shows a toast and keeps the dialog open; otherwise it stores the rate-app
 * preference, opens the store page for five stars or shows a toast and starts a feedback email for
 * fewer, then dismisses the dialog.
 */
package com.fendarel.iosclock.rate;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.fendarel.iosclock.AppUtils;
import com.fendarel.iosclock.R;
import com.fendarel.iosclock.extensions.ContextExtensions;

import kotlin.Unit;

final class SubmitRatingAction implements kotlin.jvm.functions.Function0<Unit> {
   final RateDialog rateDialog;
   final Context context;

   @Override
   public final Unit invoke() {
      if (this.rateDialog.rated) {
         // Saved before branching, so both the store and the feedback paths mark the app as rated.
         ContextExtensions.getAppPreferences(this.context).setRateApp(true);
         if (this.rateDialog.fiveStar) {
            String packageName = this.context.getPackageName();
            Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName));
            // NO_HISTORY keeps the store screen out of the back stack, and NEW_DOCUMENT with
            // MULTIPLE_TASK opens it in a task of its own.
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

            try {
               this.context.startActivity(marketIntent);
            } catch (ActivityNotFoundException e) {
               // No store app installed, open the store page in a browser instead
               String webPackageName = this.context.getPackageName();
               Intent webIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + webPackageName));
               this.context.startActivity(webIntent);
            }

            Toast.makeText(this.context, this.context.getString(R.string.rate_5start), Toast.LENGTH_LONG).show();
         } else {
            Toast.makeText(this.context, this.context.getString(R.string.rate_4start), Toast.LENGTH_LONG).show();
            String subject;
            if (false) { // no purchase exists in this app, so it is never the pro version
               subject = "";
            } else {
               subject = "Pro Version";
            }

            AppUtils.sendFeedbackEmail(this.context, subject);
         }

         // Reached only on rated paths, so an unrated submit leaves the dialog up for another try.
         this.rateDialog.getDialog().dismiss();
      } else {
         Toast.makeText(this.context, this.context.getString(R.string.no_star), Toast.LENGTH_LONG).show();
      }

      return null;
   }

   SubmitRatingAction(RateDialog rateDialog, Context context) {
      this.rateDialog = rateDialog;
      this.context = context;
   }
}
