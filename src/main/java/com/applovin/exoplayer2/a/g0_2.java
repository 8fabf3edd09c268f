package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.exoplayer2.util.ListenerSet;

public final class g0_2 implements p_2.a_2, ListenerSet.Event {
    public final Object target;
    public final Object payload;
    public final int type;

    @Override
    public final void invoke(Object listener) {
        // Type 0 forwards target and payload to a_2.u, and type 1 calls p0. Any other code calls n0
        // and ignores both fields.
        switch (this.type) {
            case 0:
                a_2.u((b_2.a_2) this.target, (an.a_2) this.payload, (b_2) listener);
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
        this.type = type;
        this.target = target;
        this.payload = payload;
    }
}
