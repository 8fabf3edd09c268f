/*
 * Captures a three-object listener event plus a type code. Only type 0 uses the stored objects: it
 * passes target, payload as j_2 and extra as m_2 to a_2.r along with the listener.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.exoplayer2.util.ListenerSet;

public final class m0_2 implements p_2.a_2, ListenerSet.Event {
    public final Object target;
    public final Object payload;
    public final Object extra;
    public final int type;

    public m0_2(Object target, Object payload, Object extra, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void invoke(Object listener) {
        // Any code other than 0 calls x0 on the listener and leaves all three stored objects
        // unused.
        switch (this.type) {
            case 0:
                a_2.r((b_2.a_2) this.target, (j_2) this.payload, (m_2) this.extra, (b_2) listener);
                return;
            default:
                ((l3.b_2) listener).x0();
                return;
        }
    }
}
