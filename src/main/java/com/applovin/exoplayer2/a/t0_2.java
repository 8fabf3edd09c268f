/*
 * Provides stateless callbacks selected by a type code. They rebuild objects from Android Bundles
 * and forward listener events with options to a_2.i0. Four shared instances cover codes 0 to 3.
 * fromBundle always delegates to ac.b. fromBundle_2 restores a c1_2 through its builder for code 2
 * and an l2_2.d_2 for any other code. It reads each value from a fixed key and falls back to a
 * default or null when the key is absent.
 */
package com.applovin.exoplayer2.a;

import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.h.ac;
import com.applovin.exoplayer2.l.m_2;
import com.applovin.exoplayer2.l.p_2;

import k3.a2_2;
import k3.c1_2;
import k3.i_2;
import k3.l2_2;

public final class t0_2 implements p_2.b_2, g_2.a_2, i_2.a_2 {
    /**
     * The shared instances are not declared in code order: d holds 0, e holds 1, f holds 2 and g
     * holds 3.
     */
    public static final t0_2 d = new t0_2(0);
    public static final t0_2 g = new t0_2(3);
    public static final t0_2 f = new t0_2(2);
    public static final t0_2 e = new t0_2(1);
    public final int type;

    public t0_2(int type) {
        this.type = type;
    }

    @Override
    public final g_2 fromBundle(Bundle bundle) {
        // The type code plays no part here, so every instance decodes the same way.
        return ac.b(bundle);
    }

    @Override
    public final i_2 fromBundle_2(Bundle bundle) {
        int type = this.type;
        // Both stay null unless the bundle supplies the matching byte array or config bundle, and
        // in that case the built object carries null.
        byte[] bytesCopy = null;
        k3.b1_2.f_2 itemConfig = null;
        // Type 2 restores a c1_2 through its builder; every other type restores an l2_2.d_2.
        if (type != 2) {
            Bundle itemBundle = bundle.getBundle(l2_2.d_2.v);
            // A missing item bundle falls back to the shared b1_2.h instance rather than to null.
            k3.b1_2 item = itemBundle != null ? (k3.b1_2) k3.b1_2.n.fromBundle_2(itemBundle) : k3.b1_2.h;
            // W, X, Y and E default to -9223372036854775807L, which is Long.MIN_VALUE + 1, when
            // their keys are absent. D and H default to 0 instead.
            long timeW = bundle.getLong(l2_2.d_2.w, -9223372036854775807L);
            long timeX = bundle.getLong(l2_2.d_2.x, -9223372036854775807L);
            long timeY = bundle.getLong(l2_2.d_2.y, -9223372036854775807L);
            boolean flagZ = bundle.getBoolean(l2_2.d_2.z, false);
            boolean flagA = bundle.getBoolean(l2_2.d_2.A, false);
            Bundle configBundle = bundle.getBundle(l2_2.d_2.B);
            if (configBundle != null) {
                itemConfig = (k3.b1_2.f_2) k3.b1_2.f_2.m.fromBundle_2(configBundle);
            }
            boolean flagC = bundle.getBoolean(l2_2.d_2.C, false);
            long timeD = bundle.getLong(l2_2.d_2.D, 0L);
            long timeE = bundle.getLong(l2_2.d_2.E, -9223372036854775807L);
            int intF = bundle.getInt(l2_2.d_2.F, 0);
            int intG = bundle.getInt(l2_2.d_2.G, 0);
            long timeH = bundle.getLong(l2_2.d_2.H, 0L);
            l2_2.d_2 result = new l2_2.d_2();
            // e receives the values by position, so its parameter order must match these locals.
            // flagC is not passed to e and is stored in m only after e returns.
            result.e(l2_2.d_2.t, item, null, timeW, timeX, timeY, flagZ, flagA, itemConfig, timeD, timeE, intF, intG, timeH);
            result.m = flagC;
            return result;
        }
        c1_2.a_2 builder = new c1_2.a_2();
        builder.a = bundle.getCharSequence(c1_2.K);
        builder.b = bundle.getCharSequence(c1_2.L);
        builder.c = bundle.getCharSequence(c1_2.M);
        builder.d = bundle.getCharSequence(c1_2.N);
        builder.e = bundle.getCharSequence(c1_2.O);
        builder.f = bundle.getCharSequence(c1_2.P);
        builder.g = bundle.getCharSequence(c1_2.Q);
        byte[] byteArray = bundle.getByteArray(c1_2.T);
        String keyD0 = c1_2.D0;
        // containsKey keeps an absent D0 as null instead of getInt's default of 0, so the builder
        // can tell a missing value from zero.
        Integer d0Value = bundle.containsKey(keyD0) ? Integer.valueOf(bundle.getInt(keyD0)) : null;
        if (byteArray != null) {
            // Cloning stops the built object from sharing the bundle's array. A missing array
            // leaves j null.
            bytesCopy = (byte[]) byteArray.clone();
        }
        builder.j = bytesCopy;
        builder.k = d0Value;
        // getParcelable returns null for a missing key, which leaves l null.
        builder.l = (Uri) bundle.getParcelable(c1_2.U);
        builder.x = bundle.getCharSequence(c1_2.w0);
        builder.y = bundle.getCharSequence(c1_2.x0);
        builder.z = bundle.getCharSequence(c1_2.y0);
        builder.C = bundle.getCharSequence(c1_2.B0);
        builder.D = bundle.getCharSequence(c1_2.C0);
        builder.E = bundle.getCharSequence(c1_2.E0);
        builder.G = bundle.getBundle(c1_2.H0);
        String keyR = c1_2.R;
        // R and S are decoded only when the key exists and maps to a non-null bundle. A key that
        // maps to null leaves h or i at the builder's default.
        if (bundle.containsKey(keyR)) {
            Bundle rBundle = bundle.getBundle(keyR);
            if (rBundle != null) {
                builder.h = (a2_2) a2_2.c.fromBundle_2(rBundle);
            }
        }
        String keyS = c1_2.S;
        if (bundle.containsKey(keyS)) {
            Bundle sBundle = bundle.getBundle(keyS);
            if (sBundle != null) {
                builder.i = (a2_2) a2_2.c.fromBundle_2(sBundle);
            }
        }
        String keyV = c1_2.V;
        // Each remaining int or boolean is copied only when its key exists. An absent key keeps
        // the builder field's own default rather than getInt's 0 or getBoolean's false.
        if (bundle.containsKey(keyV)) {
            builder.m = bundle.getInt(keyV);
        }
        String keyW = c1_2.W;
        if (bundle.containsKey(keyW)) {
            builder.n = bundle.getInt(keyW);
        }
        String keyX = c1_2.X;
        if (bundle.containsKey(keyX)) {
            builder.o = bundle.getInt(keyX);
        }
        String keyG0 = c1_2.G0;
        if (bundle.containsKey(keyG0)) {
            builder.p = bundle.getBoolean(keyG0);
        }
        String keyY = c1_2.Y;
        if (bundle.containsKey(keyY)) {
            builder.q = bundle.getBoolean(keyY);
        }
        String keyZ = c1_2.Z;
        if (bundle.containsKey(keyZ)) {
            builder.r = bundle.getInt(keyZ);
        }
        String keyR0 = c1_2.r0;
        if (bundle.containsKey(keyR0)) {
            builder.s = bundle.getInt(keyR0);
        }
        String keyS0 = c1_2.s0;
        if (bundle.containsKey(keyS0)) {
            builder.t = bundle.getInt(keyS0);
        }
        String keyT0 = c1_2.t0;
        if (bundle.containsKey(keyT0)) {
            builder.u = bundle.getInt(keyT0);
        }
        String keyU0 = c1_2.u0;
        if (bundle.containsKey(keyU0)) {
            builder.v = bundle.getInt(keyU0);
        }
        String keyV0 = c1_2.v0;
        if (bundle.containsKey(keyV0)) {
            builder.w = bundle.getInt(keyV0);
        }
        String keyZ0 = c1_2.z0;
        if (bundle.containsKey(keyZ0)) {
            builder.A = bundle.getInt(keyZ0);
        }
        String keyA0 = c1_2.A0;
        if (bundle.containsKey(keyA0)) {
            builder.B = bundle.getInt(keyA0);
        }
        String keyF0 = c1_2.F0;
        if (bundle.containsKey(keyF0)) {
            builder.F = bundle.getInt(keyF0);
        }
        // The populated builder is handed to the c1_2 constructor; itemConfig and the l2_2
        // defaults play no part on this path.
        return new c1_2(builder);
    }

    @Override
    public final void invoke(Object listener, m_2 options) {
        // Events that carry options ignore the type code and go straight to a_2.i0.
        a_2.i0((b_2) listener, options);
    }
}
