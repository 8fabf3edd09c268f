/*
 * Handles acceptance on the initial privacy-policy screen. It records true under the preference
 * key Politica_de_Privacidade, starts PoliticaAnuncioIniciaActivity and finishes the current
 * activity, so back navigation does not return to the policy screen.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bridarex.bridarex.PoliticaAnuncioIniciaActivity;
import com.bridarex.bridarex.PoliticaPrivacidadeInicialActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyAcceptClickListener implements View.OnClickListener {
    public final PoliticaPrivacidadeInicialActivity activity;
    public PrivacyAcceptClickListener(PoliticaPrivacidadeInicialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PoliticaPrivacidadeInicialActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        TextView textView = new TextView(activity);
        textView.setText("POLÍTICA DE PRIVACIDADE ACEITA");
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(activity.getResources().getColor(android.R.color.holo_red_dark));
        textView.setTextColor(activity.getResources().getColor(android.R.color.white));
        SharedPreferences sharedPreferences = activity.sharedPreferences;
        // sharedPreferences must be initialized on the activity before any click; otherwise
        // Kotlin's uninitialized-property exception is thrown and nothing is saved or started.
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        // apply() writes to disk asynchronously, but the value is already visible to reads through
        // the same SharedPreferences.
        sharedPreferences.edit().putBoolean("Politica_de_Privacidade", true).apply();
        activity.startActivity(new Intent(activity, PoliticaAnuncioIniciaActivity.class));
        activity.finish();
    }
}
