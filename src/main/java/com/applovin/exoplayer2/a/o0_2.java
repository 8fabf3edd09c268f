package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.exoplayer2.util.ListenerSet;

public final class o0_2 implements p_2.a_2, ListenerSet.Event {
    public final Object target;
    public final int position;
    public final int type;

    @Override
    public final void invoke(Object listener) {
        // Case 0 passes the int position straight to a_2.Z. Any other type calls E and then e0, in
        // that order, and ignores both fields.
        switch (this.type) {
            case 0:
                a_2.Z((b_2.a_2) this.target, this.position, (b_2) listener);
                return;
            default:
                ((l3.b_2) listener).E();
                ((l3.b_2) listener).e0();
                return;
        }
    }

    public o0_2(Object target, int position, int type) {
        this.type = type;
        this.target = target;
        this.position = position;
    }
}
