/*
 * Robolectric tests of what several short-named classes are expected to do, judged only by visible
 * effects. They cover dispatch objects that call a listener method chosen by a type code, a time
 * conversion, a side-sheet state setter and bundle restorers. Recorder logs each listener call
 * with its arguments, so one array comparison checks which methods ran and in what order.
 */
package com.applovin.exoplayer2.a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.applovin.exoplayer2.ac;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.ArrayList;
import java.util.List;

import k3.b1_2;
import k3.c1_2;
import k3.l2_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchersTest {
    /**
     * Long.MIN_VALUE + 1, the value the restorer tests expect for time fields missing from a
     * bundle.
     */
    private static final long TIME_UNSET = -9223372036854775807L;

    /** Records which callback each dispatcher called, with the values it passed. */
    static final class Recorder implements b_2, l3.b_2 {
        final List<Object> calls = new ArrayList<>();

        @Override public void V(b_2.a_2 time, ac value) { calls.add("V"); calls.add(time); calls.add(value); }
        @Override public void K(b_2.a_2 time, Exception e) { calls.add("K"); calls.add(e); }
        @Override public void x(b_2.a_2 time, Exception e) { calls.add("x"); calls.add(e); }
        @Override public void D0() { calls.add("D0"); }
        @Override public void i0() { calls.add("i0"); }
        @Override public void u0() { calls.add("u0"); }
    }

    @Test
    public void dispatchersCallTheListenerMethodOfTheirTypeCode() {
        b_2.a_2 time = new b_2.a_2();
        ac value = new ac();
        Exception error = new Exception("e");
        Recorder r = new Recorder();

        // Codes 0, 1 and 7 together must produce V with both arguments, then D0, i0 and u0, in
        // that order, per the expected array below.
        new e0_2(time, value, 0).invoke(r);
        new e0_2(time, value, 1).invoke(r);
        new e0_2(time, value, 7).invoke(r);
        // With an exception argument, code 0 is expected to reach K and code 1 to reach x, each
        // receiving the same exception.
        new n(time, error, 0).invoke(r);
        new n(time, error, 1).invoke(r);

        // Worked number for the conversion below: 2.5 × 44,100 = 110,250.
        assertArrayEquals(new Object[] {"V", time, value, "D0", "i0", "u0", "K", error, "x", error},
                r.calls.toArray());
        // 2.5 s at 44.1 kHz
        assertEquals(110250L, new w_2(new com.applovin.exoplayer2.e.p_2(44100), 0).timeUsToTargetTime(2_500_000L));
    }

    @Test
    public void q0_2SetsSideSheetStateAndRejectsDraggingAndSettling() {
        SideSheetBehavior<?> behavior = new SideSheetBehavior<>();
        // perform is expected to return true and leave the behavior in the requested state.
        assertTrue(new q0_2(behavior, 3 /* STATE_EXPANDED */, 0).perform(null, null));
        assertEquals(3, behavior.getState());

        // States 1 and 2 must each throw IllegalArgumentException with its own message.
        IllegalArgumentException dragging =
                assertThrows(IllegalArgumentException.class, () -> new q0_2(behavior, 1, 0).perform(null, null));
        assertEquals("STATE_DRAGGING should not be set externally.", dragging.getMessage());
        IllegalArgumentException settling =
                assertThrows(IllegalArgumentException.class, () -> new q0_2(behavior, 2, 0).perform(null, null));
        assertEquals("STATE_SETTLING should not be set externally.", settling.getMessage());
        // The rejected calls leave the earlier state 3 in place.
        assertEquals(3, behavior.getState());
    }

    @Test
    public void t0_2RestoresWindowAndMetadataFromBundle() {
        Bundle item = new Bundle();
        item.putString(b1_2.KEY_ID, "track-1");
        Bundle window = new Bundle();
        window.putBundle(l2_2.d_2.v, item);
        window.putLong(l2_2.d_2.w, 5L);
        window.putBoolean(l2_2.d_2.C, true);
        // Only the item, w and C keys are filled; the rest take the defaults that the next test
        // checks.
        l2_2.d_2 restored = (l2_2.d_2) t0_2.d.fromBundle_2(window);
        assertEquals("track-1", restored.item.id);
        assertEquals(5L, restored.timeW);
        assertTrue(restored.m);

        byte[] artwork = {1, 2};
        Bundle metadata = new Bundle();
        metadata.putCharSequence(c1_2.K, "Title");
        metadata.putInt(c1_2.V, 7);
        // D0 set to 0 must come back as 0, unlike the absent D0 in the next test, which gives
        // null.
        metadata.putInt(c1_2.D0, 0);
        metadata.putByteArray(c1_2.T, artwork);
        c1_2 meta = (c1_2) t0_2.f.fromBundle_2(metadata);
        assertEquals("Title", meta.a);
        assertEquals(Integer.valueOf(7), meta.m);
        assertEquals(Integer.valueOf(0), meta.k);
        assertArrayEquals(artwork, meta.j);
        // The restored array must equal the one put in, yet be a different array object.
        assertNotSame(artwork, meta.j);
    }

    @Test
    public void t0_2AbsentKeysGiveTheirDefaults() {
        l2_2.d_2 window = (l2_2.d_2) t0_2.g.fromBundle_2(new Bundle());
        // An empty bundle must give the shared default uid and item objects, a null config,
        // TIME_UNSET for four times and 0 for the other two.
        assertSame(l2_2.d_2.t, window.uid);
        assertSame(b1_2.h, window.item);
        assertNull(window.config);
        assertArrayEquals(new long[] {TIME_UNSET, TIME_UNSET, TIME_UNSET, TIME_UNSET, 0L, 0L},
                new long[] {window.timeW, window.timeX, window.timeY, window.timeE, window.timeD, window.timeH});

        // Each nullable metadata field stays null when its key is absent.
        c1_2 meta = (c1_2) t0_2.f.fromBundle_2(new Bundle());
        assertNull(meta.k); // D0 absent, not 0
        assertNull(meta.m);
        assertNull(meta.p);
        assertNull(meta.h);
        assertNull(meta.j);
    }
}
