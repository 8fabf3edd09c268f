// Stand-in for the shrunk SDK type com.applovin.exoplayer2.h.ac: a g_2 holding two strings, restored by b(bundle).
package com.applovin.exoplayer2.h;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class ac implements g_2 {
    public static final String KEY_A = "a";
    public static final String KEY_B = "b";

    public final String a;
    public final String b;

    public ac(String a, String b) {
        this.a = a;
        this.b = b;
    }

    public static ac b(Bundle bundle) {
        return new ac(bundle.getString(KEY_A), bundle.getString(KEY_B));
    }
}
