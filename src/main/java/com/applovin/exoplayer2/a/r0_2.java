package com.applovin.exoplayer2.a;

import android.util.Log;

import com.applovin.exoplayer2.l.p_2;
import com.bridarex.bridarex.PoliticaAnuncioIniciaActivity;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import k3.x1_2;

import kotlin.jvm.internal.Intrinsics;

public final class r0_2 implements p_2.a_2, ListenerSet.Event, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final Object d;
    public final int c;

    public r0_2(Object target, int type) {
        this.c = type;
        this.d = target;
    }

    @Override
    public final void invoke(Object obj) {
        // Type 0 forwards d to a_2.c0. Any other type treats the argument as an x1_2.c_2 and
        // passes d to w as a w4.c_2.
        switch (this.c) {
            case 0:
                a_2.c0((b_2.a_2) this.d, (b_2) obj);
                return;
            default:
                ((x1_2.c_2) obj).w((w4.c_2) this.d);
                return;
        }
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        PoliticaAnuncioIniciaActivity politicaAnuncioIniciaActivity = (PoliticaAnuncioIniciaActivity) this.d;
        int i = PoliticaAnuncioIniciaActivity.A;
        Intrinsics.checkNotNullParameter(politicaAnuncioIniciaActivity, "this$0");
        politicaAnuncioIniciaActivity.abrirProximaAtividade();
        Log.d("Testes - PoliticaAnuncioIniciaActivity", "abrirProximaAtividade - Pedido Enviado 1");
    }
}
