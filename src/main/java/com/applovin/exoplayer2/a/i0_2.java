package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.util.ListenerSet;

public final class i0_2 implements p_2.a_2, ListenerSet.Event {
    public final Object d;
    public final Object e;
    public final int c;

    public i0_2(Object target, Object payload, int type) {
        this.c = type;
        this.d = target;
        this.e = payload;
    }

    @Override
    public final void invoke(Object listener) {
        // Case 0 needs a g.a_2 payload and case 1 needs a String. The default branch reads only e,
        // as a DeviceInfo, and leaves d unused.
        switch (this.c) {
            case 0:
                a_2.d0((b_2.a_2) this.d, (com.applovin.exoplayer2.g.a_2) this.e, (b_2) listener);
                return;
            case 1:
                a_2.c((b_2.a_2) this.d, (String) this.e, (b_2) listener);
                return;
            default:
                DeviceInfo value = (DeviceInfo) this.e;
                ((l3.b_2) listener).A(value);
                return;
        }
    }
}
