package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.exoplayer2.util.ListenerSet;

public final class o0_2 implements p_2.a_2, ListenerSet.Event {
    public final Object e;
    public final int d;
    public final int c;

    @Override
    public final void invoke(Object listener) {
        // Case 0 passes the int d straight to a_2.Z. Any other type calls E and then e0, in that
        // order, and ignores both fields.
        switch (this.c) {
            case 0:
                a_2.Z((b_2.a_2) this.e, this.d, (b_2) listener);
                return;
            default:
                ((l3.b_2) listener).E();
                ((l3.b_2) listener).e0();
                return;
        }
    }

    public o0_2(Object target, int position, int type) {
        this.c = type;
        this.e = target;
        this.d = position;
    }
}
