package app.listeners;

import com.bridarex.bridarex.PoliticaAnuncioMainActivity;

/**
 * Any call to a() just runs the activity's back navigation.
 */
public final class BackPressListener implements s8.c_2 {
    public final PoliticaAnuncioMainActivity activity;
    public BackPressListener(PoliticaAnuncioMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        PoliticaAnuncioMainActivity activity = this.activity;
        ma.e.f(activity, "this$0");
        activity.onBackPressed();
    }
}
