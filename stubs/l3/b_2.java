// Stand-in for the shrunk ExoPlayer type l3.b_2: the analytics listener the dispatchers call (empty callbacks).
package l3;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.source.MediaLoadData;

public interface b_2 {
    default void A(DeviceInfo value) {}

    default void b(DecoderCounters value) {}

    default void K(AnalyticsListener.EventTime eventTime, MediaLoadData value) {}

    default void D0() {}

    default void E() {}

    default void G0() {}

    default void J0() {}

    default void M() {}

    default void N0() {}

    default void P() {}

    default void R() {}

    default void e0() {}

    default void i0() {}

    default void n0() {}

    default void p0() {}

    default void r0() {}

    default void t0() {}

    default void u0() {}

    default void v0() {}

    default void x0() {}

    default void y0() {}

    default void z0() {}
}
