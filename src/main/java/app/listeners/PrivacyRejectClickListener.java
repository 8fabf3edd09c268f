/*
 * Handles rejection on the initial privacy-policy screen. It clears the stored
 * Politica_de_Privacidade choice from the activity's preferences, then passes the activity to
 * PrivacyRejectionHandler.handle. The preferences field is read twice, and each read throws
 * Kotlin's uninitialized-property exception when the field is null.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bridarex.bridarex.PoliticaPrivacidadeInicialActivity;

import helpers.PrivacyRejectionHandler;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyRejectClickListener implements View.OnClickListener {
    public final PoliticaPrivacidadeInicialActivity activity;
    public PrivacyRejectClickListener(PoliticaPrivacidadeInicialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PoliticaPrivacidadeInicialActivity activity = this.activity;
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
        // This put is queued first, and the removal applied right after it leaves the key absent,
        // so later reads get the default value the reader supplies.
        sharedPreferences.edit().putBoolean("Politica_de_Privacidade", false).apply();
        SharedPreferences sharedPreferences2 = activity.sharedPreferences;
        if (sharedPreferences2 != null) {
            SharedPreferences.Editor edit = sharedPreferences2.edit();
            edit.remove("Politica_de_Privacidade");
            edit.apply();
            // Runs only after the key has been removed; the return skips the throw below.
            PrivacyRejectionHandler.handle(activity);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
        throw null;
    }
}
