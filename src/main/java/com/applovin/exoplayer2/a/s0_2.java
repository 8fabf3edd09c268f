/*
 * Holds one target that two callbacks use. invoke passes it with the listener to a_2.p. A
 * consent-form load failure treats the same target as a PoliticaAnuncioMainActivity.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;
import com.bridarex.bridarex.PoliticaAnuncioMainActivity;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.internal.Intrinsics;

public final class s0_2 implements p_2.a_2, UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final Object target;

    public s0_2(Object target) {
        this.target = target;
    }

    @Override
    public final void invoke(Object listener) {
        a_2.p((b_2.a_2) this.target, (b_2) listener);
    }

    @Override
    public final void onConsentFormLoadFailure(FormError value) {
        // The FormError is ignored. A null target fails the not-null check before onBackPressed is
        // called.
        PoliticaAnuncioMainActivity politicaAnuncioMainActivity = (PoliticaAnuncioMainActivity) this.target;
        Intrinsics.checkNotNullParameter(politicaAnuncioMainActivity, "this$0");
        politicaAnuncioMainActivity.onBackPressed();
    }
}
