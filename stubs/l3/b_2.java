// Stand-in for the shrunk ExoPlayer type l3.b_2: the analytics listener the dispatchers call (empty callbacks).
package l3;

import com.google.android.exoplayer2.DeviceInfo;

public interface b_2 {
    default void A(DeviceInfo value) {}

    default void b(n3.e value) {}

    default void K(a_2 eventTime, m4.x_2 value) {}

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

    /** The event-time value passed to K. */
    final class a_2 {
    }
}
