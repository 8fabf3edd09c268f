package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.exoplayer2.util.ListenerSet;

public final class n0_2 implements p_2.a_2, ListenerSet.Event {
    public final Object target;
    public final Object payload;
    public final Object extra;
    public final int type;

    @Override
    public final void invoke(Object listener) {
        // Type 0 needs payload as j_2 and extra as m_2, otherwise the cast throws. Any other type
        // calls P and ignores all three fields.
        switch (this.type) {
            case 0:
                a_2.J((b_2.a_2) this.target, (j_2) this.payload, (m_2) this.extra, (b_2) listener);
                return;
            default:
                ((l3.b_2) listener).P();
                return;
        }
    }

    public n0_2(Object target, Object payload, Object extra, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }
}
