// Stand-in for the shrunk SDK type com.applovin.exoplayer2.m.o_2: a value passed to a_2.v.
package com.applovin.exoplayer2.m;

public final class o_2 {
}
