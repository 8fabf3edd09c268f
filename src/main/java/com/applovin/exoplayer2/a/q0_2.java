package com.applovin.exoplayer2.a;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.sidesheet.SideSheetBehavior;

public final class q0_2 implements p_2.a_2, ListenerSet.Event, AccessibilityViewCommand {
    public final Object e_3;
    public final int d;
    public final int c;

    public q0_2(Object behavior, int state, int type) {
        this.c = type;
        this.e_3 = behavior;
        this.d = state;
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        int i = this.d;
        SideSheetBehavior sideSheetBE = (SideSheetBehavior) this.e_3;
        // States 1 and 2 are rejected by the exception below, and any other value is applied. A
        // successful call always returns true.
        if (i != 1 && i != 2) {
            sideSheetBE.setState(i);
            return true;
        }
        // The message names the rejected state, DRAGGING for 1 and SETTLING for 2.
        throw new IllegalArgumentException("STATE_" + (i == 1 ? "DRAGGING" : "SETTLING") + " should not be set externally.");
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.c) {
            case 0:
                com.applovin.exoplayer2.a.a_2.X((b_2.a_2) this.e_3, this.d, (b_2) listener);
                return;
            default:
                ((l3.b_2) listener).G0();
                return;
        }
    }
}
