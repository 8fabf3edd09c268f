// Stand-in for the shrunk SDK type com.applovin.exoplayer2.h.m_2: the second value passed to a_2.r and a_2.J.
package com.applovin.exoplayer2.h;

public final class m_2 {
}
