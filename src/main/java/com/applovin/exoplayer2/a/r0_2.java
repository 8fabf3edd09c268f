/*
 * Uses one target object and a type code for two unrelated callbacks. invoke dispatches
 * player-listener events, and onConsentInfoUpdateFailure reacts to a failed consent-information
 * update. Each callback casts target to the class it expects, so an instance only works for the
 * callback it was built for.
 */
package com.applovin.exoplayer2.a;

import android.util.Log;

import com.applovin.exoplayer2.l.p_2;
import com.bridarex.bridarex.PoliticaAnuncioIniciaActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import kotlin.jvm.internal.Intrinsics;

public final class r0_2 implements p_2.a_2, ListenerSet.Event, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final Object target;
    /**
     * Read only by invoke; onConsentInfoUpdateFailure ignores it.
     */
    public final int type;

    public r0_2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void invoke(Object obj) {
        // Type 0 forwards target to a_2.c0. Any other type treats the argument as a Player.Listener
        // and passes target to onVideoSizeChanged as a VideoSize.
        switch (this.type) {
            case 0:
                a_2.c0((b_2.a_2) this.target, (b_2) obj);
                return;
            default:
                ((Player.Listener) obj).onVideoSizeChanged((VideoSize) this.target);
                return;
        }
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        // The FormError argument is ignored. Target must be a PoliticaAnuncioIniciaActivity, and a
        // null target makes the not-null check throw before abrirProximaAtividade is called. The
        // debug line is logged only after that call returns.
        PoliticaAnuncioIniciaActivity politicaAnuncioIniciaActivity = (PoliticaAnuncioIniciaActivity) this.target;
        Intrinsics.checkNotNullParameter(politicaAnuncioIniciaActivity, "this$0");
        politicaAnuncioIniciaActivity.abrirProximaAtividade();
        Log.d("Testes - PoliticaAnuncioIniciaActivity", "abrirProximaAtividade - Pedido Enviado 1");
    }
}
