/*
 * Records a one-star choice on the owning RateDialog and redraws the stars: the first is checked
 * and stars two to five are switched off. It shares the view lookups and flag writes of the other
 * star actions, differing only in which images are set.
 */
package com.fendarel.iosclock.rate;

import android.view.View;
import android.widget.ImageView;

import com.fendarel.iosclock.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class OneStarAction implements kotlin.jvm.functions.Function0<Unit> {
   final RateDialog rateDialog;
   final View view;

   OneStarAction(RateDialog rateDialog, View view) {
      this.rateDialog = rateDialog;
      this.view = view;
   }

   @Override
   public final Unit invoke() {
      // rated lets SubmitRatingAction accept the submit; fiveStar false sends it down the feedback
      // path.
      this.rateDialog.rated = true;
      this.rateDialog.fiveStar = false;
      Intrinsics.checkExpressionValueIsNotNull(this.view, "view");
      ImageView star = (ImageView)this.view.findViewById(R.id.one_star_dl);
      if (star != null) {
         star.setImageResource(R.drawable.star_checked);
      }

      Intrinsics.checkExpressionValueIsNotNull(this.view, "view");
      star = (ImageView)this.view.findViewById(R.id.two_star_dl);
      if (star != null) {
         // Turning the higher stars off undoes what an earlier, higher tap drew: going from four
         // stars to one leaves only the first checked.
         star.setImageResource(R.drawable.ic_star_off);
      }

      Intrinsics.checkExpressionValueIsNotNull(this.view, "view");
      star = (ImageView)this.view.findViewById(R.id.three_star_dl);
      if (star != null) {
         star.setImageResource(R.drawable.ic_star_off);
      }

      Intrinsics.checkExpressionValueIsNotNull(this.view, "view");
      star = (ImageView)this.view.findViewById(R.id.four_star_dl);
      if (star != null) {
         star.setImageResource(R.drawable.ic_star_off);
      }

      Intrinsics.checkExpressionValueIsNotNull(this.view, "view");
      star = (ImageView)this.view.findViewById(R.id.five_star_dl);
      if (star != null) {
         star.setImageResource(R.drawable.ic_star_off);
      }

      return null;
   }
}
