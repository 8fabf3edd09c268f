// Stand-in for the shrunk SDK type com.applovin.exoplayer2.l.m_2: options passed along with an event.
package com.applovin.exoplayer2.l;

public final class m_2 {
}
