package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.exoplayer2.util.ListenerSet;

public final class n0_2 implements p_2.a_2, ListenerSet.Event {
    public final Object d;
    public final Object e;
    public final Object f;
    public final int c;

    @Override
    public final void invoke(Object listener) {
        // Type 0 needs e as j_2 and f as m_2, otherwise the cast throws. Any other type calls P
        // and ignores all three fields.
        switch (this.c) {
            case 0:
                a_2.J((b_2.a_2) this.d, (j_2) this.e, (m_2) this.f, (b_2) listener);
                return;
            default:
                ((l3.b_2) listener).P();
                return;
        }
    }

    public n0_2(Object target, Object payload, Object extra, int type) {
        this.c = type;
        this.d = target;
        this.e = payload;
        this.f = extra;
    }
}
