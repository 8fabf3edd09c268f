// Stand-in for the shrunk SDK type com.applovin.exoplayer2.h.j_2: the first value passed to a_2.r and a_2.J.
package com.applovin.exoplayer2.h;

public final class j_2 {
}
