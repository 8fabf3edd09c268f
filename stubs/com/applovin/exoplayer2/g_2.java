// Stand-in for the shrunk SDK type com.applovin.exoplayer2.g_2: a value restored from a Bundle by a g_2.a_2.
package com.applovin.exoplayer2;

import android.os.Bundle;

public interface g_2 {
    interface a_2 {
        g_2 fromBundle(Bundle bundle);
    }
}
