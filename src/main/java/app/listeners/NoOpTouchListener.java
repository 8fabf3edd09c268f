/*
 * Consumes every touch by returning true, so the view's own touch handling never sees it; INSTANCE
 * is one shared, stateless listener.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

public final class NoOpTouchListener implements android.view.View.OnTouchListener {
    public static final NoOpTouchListener INSTANCE = new NoOpTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
