/*
 * Handles rejection on the main privacy-policy screen. It clears the Politica_de_Privacidade entry
 * from the activity's preferences, then closes the activity and the ones below it in its task. A
 * null preferences field throws Kotlin's uninitialized-property exception at either read, before
 * any activity is closed.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bridarex.bridarex.PoliticaPrivacidadeMainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyRejectFinishListener implements View.OnClickListener {
    public final PoliticaPrivacidadeMainActivity activity;
    public PrivacyRejectFinishListener(PoliticaPrivacidadeMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PoliticaPrivacidadeMainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        TextView textView = new TextView(activity);
        textView.setText("POLÍTICA DE PRIVACIDADE RECUSADA");
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(activity.getResources().getColor(android.R.color.holo_red_dark));
        textView.setTextColor(activity.getResources().getColor(android.R.color.white));
        SharedPreferences sharedPreferences = activity.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        // Queued before the removal below, so once both applies have run the key holds no value at
        // all.
        sharedPreferences.edit().putBoolean("Politica_de_Privacidade", false).apply();
        SharedPreferences sharedPreferences2 = activity.sharedPreferences;
        if (sharedPreferences2 != null) {
            SharedPreferences.Editor edit = sharedPreferences2.edit();
            edit.remove("Politica_de_Privacidade");
            edit.apply();
            activity.finish();
            // finish() closes this activity; finishAffinity() also finishes the activities below
            // it in the current task that share its affinity.
            activity.finishAffinity();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
        throw null;
    }
}
