package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.exoplayer2.util.ListenerSet;

public final class p0_2 implements p_2.a_2, ListenerSet.Event {
    public final Object target;
    public final long endMs;
    public final String key;
    public final int type;
    public final long startMs;

    public p0_2(Object target, String key, long startMs, long endMs, int type) {
        this.type = type;
        this.target = target;
        this.key = key;
        this.startMs = startMs;
        this.endMs = endMs;
    }

    @Override
    public final void invoke(Object listener) {
        // Type 0 passes the two longs to a_2.H in constructor order, startMs before endMs. Other
        // types call N0, z0 and y0 in sequence and ignore every field.
        switch (this.type) {
            case 0:
                a_2.H((b_2.a_2) this.target, this.key, this.startMs, this.endMs, (b_2) listener);
                return;
            default:
                ((l3.b_2) listener).N0();
                ((l3.b_2) listener).z0();
                ((l3.b_2) listener).y0();
                return;
        }
    }
}
