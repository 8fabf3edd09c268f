package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.util.ListenerSet;

public final class i0_2 implements p_2.a_2, ListenerSet.Event {
    public final Object target;
    public final Object payload;
    public final int type;

    public i0_2(Object target, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void invoke(Object listener) {
        // Case 0 needs a g.a_2 payload and case 1 needs a String. The default branch reads only
        // payload, as a DeviceInfo, and leaves target unused.
        switch (this.type) {
            case 0:
                a_2.d0((b_2.a_2) this.target, (com.applovin.exoplayer2.g.a_2) this.payload, (b_2) listener);
                return;
            case 1:
                a_2.c((b_2.a_2) this.target, (String) this.payload, (b_2) listener);
                return;
            default:
                DeviceInfo value = (DeviceInfo) this.payload;
                ((l3.b_2) listener).A(value);
                return;
        }
    }
}
