package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bridarex.bridarex.ImageActivity;
import com.bridarex.bridarex.R;

public final class ShareTextClickListener implements android.view.View.OnClickListener {
    public final ImageActivity activity;

    public ShareTextClickListener(ImageActivity imageActivity) {
        this.activity = imageActivity;
    }

    @Override
    public final void onClick(View view) {
        ImageActivity this$0 = this.activity;
        int i = ImageActivity.DEFAULT_CODE;
        Bundle bundle = new Bundle();
        // The analytics event carries one key with the same name as the event and a null value.
        bundle.putString("Kotlin_Imagem_Texto_Compartilhado", null);
        FirebaseAnalytics firebaseAnalytics = this$0.firebaseAnalytics;
        firebaseAnalytics.logEvent("Kotlin_Imagem_Texto_Compartilhado", bundle);
        TextView textView = this$0.textView;
        // When the text is null, a toast is shown and nothing is shared.
        if (textView.getText() == null) {
            Toast.makeText(this$0, "Erro ao carregar o texto", 0).show();
        } else {
            // Shared text is three blank lines, the app link string, two blank lines, then the
            // displayed text.
            StringBuilder builder = new StringBuilder();
            builder.append("\n \n \n ");
            builder.append(this$0.getString(R.string.link_do_aplicativo));
            builder.append("\n \n ");
            TextView textView2 = this$0.textView;
            builder.append((Object) textView2.getText());
            String shareText = builder.toString();
            Intent intent = new Intent("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT", shareText);
            intent.setType("text/plain");
            Intent createChooser = Intent.createChooser(intent, "Compartilhar texto");
            // The check runs on the plain SEND intent, so the chooser opens only if some app
            // handles text/plain; otherwise a toast is shown.
            if (intent.resolveActivity(this$0.getPackageManager()) != null) {
                this$0.startActivity(createChooser);
            } else {
                Toast.makeText(this$0, "Nenhum aplicativo dispon\u00edvel para compartilhamento", 0).show();
            }
        }
    }
}
