package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.e;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class h0_2 implements p_2.a_2, ListenerSet.Event {
    public final Object target;
    public final Object payload;
    public final int type;

    public h0_2(Object target, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void invoke(Object listener) {
        // Types 0 and 1 pass the same e-typed payload to a_2.R or a_2.s. Any other type expects
        // target and payload to hold other classes, and a mismatch throws ClassCastException.
        switch (this.type) {
            case 0:
                a_2.R((b_2.a_2) this.target, (e) this.payload, (b_2) listener);
                return;
            case 1:
                a_2.s((b_2.a_2) this.target, (e) this.payload, (b_2) listener);
                return;
            default:
                AnalyticsListener.EventTime eventInfo = (AnalyticsListener.EventTime) this.target;
                MediaLoadData value = (MediaLoadData) this.payload;
                ((l3.b_2) listener).K(eventInfo, value);
                return;
        }
    }
}
