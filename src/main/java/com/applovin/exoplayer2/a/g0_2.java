package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.exoplayer2.util.ListenerSet;

public final class g0_2 implements p_2.a_2, ListenerSet.Event {
    public final Object d;
    public final Object e;
    public final int c;

    @Override
    public final void invoke(Object listener) {
        // Type 0 forwards d and e to a_2.u, and type 1 calls p0. Any other code calls n0 and
        // ignores both fields.
        switch (this.c) {
            case 0:
                a_2.u((b_2.a_2) this.d, (an.a_2) this.e, (b_2) listener);
                break;
            case 1:
                ((l3.b_2) listener).p0();
                break;
            default:
                ((l3.b_2) listener).n0();
                break;
        }
    }

    public g0_2(Object target, Object payload, int type) {
        this.c = type;
        this.d = target;
        this.e = payload;
    }
}
