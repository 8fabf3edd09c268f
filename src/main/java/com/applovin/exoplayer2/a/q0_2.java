/*
 * Serves two roles with one stored object and int. As an accessibility command it moves a
 * SideSheetBehavior to the stored state. As a listener event it dispatches on the type code,
 * reading the same two fields under other types.
 */
package com.applovin.exoplayer2.a;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.sidesheet.SideSheetBehavior;

public final class q0_2 implements p_2.a_2, ListenerSet.Event, AccessibilityViewCommand {
    public final Object behavior;
    public final int state;
    public final int type;

    public q0_2(Object behavior, int state, int type) {
        this.type = type;
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        int i = this.state;
        SideSheetBehavior behavior = (SideSheetBehavior) this.behavior;
        // States 1 and 2 are rejected with an IllegalArgumentException whose message names
        // DRAGGING or SETTLING. Any other value, such as 3, goes to setState, and the command
        // reports success by returning true.
        if (i != 1 && i != 2) {
            behavior.setState(i);
            return true;
        }
        throw new IllegalArgumentException("STATE_" + (i == 1 ? "DRAGGING" : "SETTLING") + " should not be set externally.");
    }

    @Override
    public final void invoke(Object listener) {
        // Type 0 reads behavior as a b_2.a_2 and state as a plain int for a_2.X. Other codes call
        // G0 and use neither field.
        switch (this.type) {
            case 0:
                com.applovin.exoplayer2.a.a_2.X((b_2.a_2) this.behavior, this.state, (b_2) listener);
                return;
            default:
                ((l3.b_2) listener).G0();
                return;
        }
    }
}
