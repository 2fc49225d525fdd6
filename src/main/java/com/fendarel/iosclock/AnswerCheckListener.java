/*
 * Checks the typed answer to the lock-screen math question. The value is compared with the result
 * of the question at the activity's current index. A match hides the math panel, shows a done
 * toast and reveals the label, snooze time, both snooze buttons and the stop button; a miss clears
 * the field and shows a newly drawn random question.
 */
package com.fendarel.iosclock;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.resources.extensions.IntParser;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

final class AnswerCheckListener implements View.OnClickListener {
   final LockSceenAlarmActivity activity;

   AnswerCheckListener(LockSceenAlarmActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int answer;
      // Tested before parsing so a blank field counts as 0 instead of being handed to IntParser.
      if (((EditText)this.activity.findCachedView(R.id.edt_result)).getText().toString().equals("")) {
         answer = 0;
      } else {
         answer = IntParser.parse(((EditText)this.activity.findCachedView(R.id.edt_result)).getText());
      }

      if (answer == this.activity.questions.get(this.activity.getQuestionIndex()).getResult()) {
         RelativeLayout progressMath = (RelativeLayout)this.activity.findCachedView(R.id.progress_math);
         // Visibility codes are the View constants: 8 is GONE and 0 is VISIBLE; the 1 given to
         // makeText is Toast.LENGTH_LONG.
         progressMath.setVisibility(8);
         Toast.makeText(this.activity, this.activity.getString(R.string.done), 1).show();
         TextView label = (TextView)this.activity.findCachedView(R.id.label);
         label.setVisibility(0);
         RelativeLayout question = (RelativeLayout)this.activity.findCachedView(R.id.question);
         question.setVisibility(8);
         TextView timeSnooze = (TextView)this.activity.findCachedView(R.id.time_snooze);
         timeSnooze.setVisibility(0);
         Button button = (Button)this.activity.findCachedView(R.id.btn_snooze);
         button.setVisibility(0);
         button = (Button)this.activity.findCachedView(R.id.btn_stop);
         button.setVisibility(0);
         Button secondSnoozeButton = (Button)this.activity.findCachedView(R.id.btn_snooze_2);
         secondSnoozeButton.setVisibility(0);
      } else {
         ((EditText)this.activity.findCachedView(R.id.edt_result)).setText((CharSequence)"");
         LockSceenAlarmActivity target = this.activity;
         // IntRange(0, size - 1) is inclusive, so any question can be drawn, including the one
         // just missed; an empty list gives an empty range, and random throws on it.
         target.setQuestionIndex(RangesKt.random(new IntRange(0, this.activity.questions.size() - 1), Random.Default));
         TextView questionView = (TextView)this.activity.findCachedView(R.id.tv_question);
         LockSceenAlarmActivity current = this.activity;
         questionView.setText((CharSequence)current.questions.get(current.getQuestionIndex()).getQuestion());
      }

   }
}
