/*
 * Looks up the notification screen's time picker and two buttons once, when the layout is
 * inflated, and keeps them with the layout root for the caller.
 */
package com.bridarex.bridarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TimePicker;

import com.bridarex.bridarex.R;

/**
 * View binding of layout activity_notificacao: the views that Notificacao and its listeners use.
 */
public final class ActivityNotificacaoBinding {
    private final View rootView;
    public final TimePicker timePickerView;
    public final Button disableNotificationsButton;
    public final Button doneButton;

    private ActivityNotificacaoBinding(View rootView) {
        this.rootView = rootView;
        // findViewById gives null when the layout lacks an id, so a missing view shows up as a
        // null field, not as an error here.
        this.timePickerView = rootView.findViewById(R.id.timePickerView);
        this.disableNotificationsButton = rootView.findViewById(R.id.disableNotificationsButton);
        this.doneButton = rootView.findViewById(R.id.doneButton);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityNotificacaoBinding inflate(LayoutInflater inflater) {
        // Null parent and false attach: the root is not added anywhere, and the caller places it,
        // for example through setContentView(getRoot()).
        return new ActivityNotificacaoBinding(inflater.inflate(R.layout.activity_notificacao, null, false));
    }
}
