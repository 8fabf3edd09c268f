package com.applovin.exoplayer2.a;

import android.view.View;
import android.view.ViewParent;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

import n0.j_2;

public final class q0_2 implements p_2.a_2, j5.p_2.a_2, j_2 {
    public final Object e_3;
    public final int d;
    public final int c;

    public q0_2(Object behavior, int state, int type) {
        this.c = type;
        this.e_3 = behavior;
        this.d = state;
    }

    @Override
    public final boolean a(View view) {
        int i = this.d;
        SideSheetBehavior sideSheetBE = (SideSheetBehavior) this.e_3;
        // States 1 and 2 are rejected by the exception below, and any other value is applied. A
        // successful call always returns true.
        if (i != 1 && i != 2) {
            Reference reference = sideSheetBE.n;
            // When the weak reference is missing or already cleared, the state is set directly
            // through s.
            if (reference != null && reference.get() != null) {
                View view2 = (View) sideSheetBE.n.get();
                e8.d_2 stateRunnable = new e8.d_2(sideSheetBE, i);
                ViewParent parent = view2.getParent();
                // Defer until the pending layout pass when the view is attached.
                boolean shouldPost = false;
                // The runnable is posted only when the parent has a pending layout request and the
                // m0.a0_2 check on the view passes. Otherwise it runs at once.
                if (parent != null && parent.isLayoutRequested()) {
                    WeakHashMap<View, String> viewMap = m0.a0_2.a;
                    shouldPost = m0.a0_2.g_2.b(view2);
                }
                if (shouldPost) {
                    view2.post(stateRunnable);
                } else {
                    stateRunnable.run();
                }
            } else {
                sideSheetBE.s(i);
            }
            return true;
        }
        // The message names the rejected state, DRAGGING for 1 and SETTLING for 2.
        throw new IllegalArgumentException(androidx.activity.e.b(android.support.v4.media.b_2.a("STATE_"), i == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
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
