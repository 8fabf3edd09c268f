package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.m.o_2;
import com.google.android.exoplayer2.util.ListenerSet;

public final class k0_2 implements p_2.a_2, ListenerSet.Event {
    public final Object d;
    public final Object e;
    public final int c;

    public k0_2(Object target, Object payload, int type) {
        this.c = type;
        this.d = target;
        this.e = payload;
    }

    @Override
    public final void invoke(Object listener) {
        // Type 0 expects an Exception payload and type 1 expects an o_2. The default ignores both
        // fields and only calls r0 on the listener.
        switch (this.c) {
            case 0:
                a_2.o((b_2.a_2) this.d, (Exception) this.e, (b_2) listener);
                return;
            case 1:
                a_2.v((b_2.a_2) this.d, (o_2) this.e, (b_2) listener);
                return;
            default:
                ((l3.b_2) listener).r0();
                return;
        }
    }
}
