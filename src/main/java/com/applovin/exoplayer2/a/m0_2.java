package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.exoplayer2.util.ListenerSet;

public final class m0_2 implements p_2.a_2, ListenerSet.Event {
    public final Object d;
    public final Object e;
    public final Object f;
    public final int c;

    public m0_2(Object target, Object payload, Object extra, int type) {
        this.c = type;
        this.d = target;
        this.e = payload;
        this.f = extra;
    }

    @Override
    public final void invoke(Object listener) {
        // Only type 0 uses all three objects, with the extra cast to m_2. Other types keep them
        // but only call x0.
        switch (this.c) {
            case 0:
                a_2.r((b_2.a_2) this.d, (j_2) this.e, (m_2) this.f, (b_2) listener);
                return;
            default:
                ((l3.b_2) listener).x0();
                return;
        }
    }
}
