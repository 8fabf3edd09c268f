/*
 * Packages a deferred listener call. The constructor captures target, payload and a type code, and
 * invoke later applies them to whichever listener it receives.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.m.o_2;
import com.google.android.exoplayer2.util.ListenerSet;

public final class k0_2 implements p_2.a_2, ListenerSet.Event {
    public final Object target;
    public final Object payload;
    public final int type;

    public k0_2(Object target, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void invoke(Object listener) {
        // Type 0 needs payload to be an Exception and type 1 needs an o_2, or the cast throws
        // ClassCastException. Other codes call r0 and ignore both fields.
        switch (this.type) {
            case 0:
                a_2.o((b_2.a_2) this.target, (Exception) this.payload, (b_2) listener);
                return;
            case 1:
                a_2.v((b_2.a_2) this.target, (o_2) this.payload, (b_2) listener);
                return;
            default:
                ((l3.b_2) listener).r0();
                return;
        }
    }
}
