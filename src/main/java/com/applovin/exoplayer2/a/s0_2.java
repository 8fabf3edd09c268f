package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;
import com.bridarex.bridarex.PoliticaAnuncioMainActivity;

import ma.e;

import s8.f_2;

public final class s0_2 implements p_2.a_2, f_2.a_2 {
    public final Object c;

    public s0_2(Object target) {
        this.c = target;
    }

    @Override
    public final void invoke(Object listener) {
        a_2.p((b_2.a_2) this.c, (b_2) listener);
    }

    @Override
    public final void b(e value) {
        PoliticaAnuncioMainActivity politicaAnuncioMainActivity = (PoliticaAnuncioMainActivity) this.c;
        int i = PoliticaAnuncioMainActivity.A;
        e.f(politicaAnuncioMainActivity, "this$0");
        politicaAnuncioMainActivity.onBackPressed();
    }
}
