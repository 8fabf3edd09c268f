/*
 * Logs an analytics event and then shares the activity's text as plain text through a chooser,
 * with the app link placed above it. A toast is shown instead when the text is null or no
 * installed app accepts a text send.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.bridarex.bridarex.ImageActivity;
import com.bridarex.bridarex.R;

public final class ShareTextClickListener implements android.view.View.OnClickListener {
    public final ImageActivity activity;

    public ShareTextClickListener(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        // The event name and the bundle key are the same string, and the key's value is null.
        bundle.putString("Kotlin_Imagem_Texto_Compartilhado", null);
        activity.firebaseAnalytics.logEvent("Kotlin_Imagem_Texto_Compartilhado", bundle);
        // Only a null result is caught; empty text still goes through, and the share then holds
        // just the link.
        if (activity.textView.getText() == null) {
            Toast.makeText(activity, "Erro ao carregar o texto", Toast.LENGTH_SHORT).show();
        } else {
            StringBuilder builder = new StringBuilder();
            // Shared body: three spaced newlines, the link string, two spaced newlines, then the
            // text.
            builder.append("\n \n \n ");
            builder.append(activity.getString(R.string.link_do_aplicativo));
            builder.append("\n \n ");
            builder.append(activity.textView.getText());
            String shareText = builder.toString();
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, shareText);
            intent.setType("text/plain");
            Intent createChooser = Intent.createChooser(intent, "Compartilhar texto");
            // The check runs on the plain ACTION_SEND intent, not the chooser. A null result means
            // no app handles text/plain sends.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(createChooser);
            } else {
                Toast.makeText(activity, "Nenhum aplicativo dispon\u00edvel para compartilhamento", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
