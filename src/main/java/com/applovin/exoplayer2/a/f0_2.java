package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.exoplayer2.util.ListenerSet;

public final class f0_2 implements p_2.a_2, ListenerSet.Event {
    public final Object d;
    public final Object e;
    public final int c;

    public f0_2(Object target, Object payload, int type) {
        this.c = type;
        this.d = target;
        this.e = payload;
    }

    @Override
    public final void invoke(Object listener) {
        // Only type 0 forwards the stored pair to a_2.g0. Every other code, including negatives,
        // calls v0 on the listener.
        switch (this.c) {
            case 0:
                a_2.g0((b_2.a_2) this.d, (ak) this.e, (b_2) listener);
                return;
            default:
                ((l3.b_2) listener).v0();
                return;
        }
    }
}
