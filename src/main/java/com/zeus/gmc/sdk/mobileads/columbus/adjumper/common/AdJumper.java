/*
 * Copies the jump details of one ad from a MelraFenInfoBean into an AdInfoBean.b object and hands
 * the result to a_2.g together with the bean's control value; the class keeps no state, so each
 * call stands alone.
 */
package com.zeus.gmc.sdk.mobileads.columbus.adjumper.common;

import android.content.Context;

import com.zeus.gmc.sdk.mobileads.msa.adjump.common.AdInfoBean;

import i.s.a.a.a.a.a.a_2;

public class AdJumper {

    /**
     * handle {@link MelraFenInfoBean} in order to
     * perform ad jump action.
     *
     * @param context       context
     * @param melraFenInfoBean {@link MelraFenInfoBean}
     */
    public static void handleJumpAction(Context context, MelraFenInfoBean melraFenInfoBean) {
        // A null melraFenInfoBean throws NullPointerException at the first getter, before anything
        // reaches a_2.g.
        AdInfoBean.b builder = new AdInfoBean.b();
        builder.t(melraFenInfoBean.getLandingPageUrl());
        builder.q(melraFenInfoBean.getDownloadPackageName());
        builder.p(melraFenInfoBean.getDeeplink());
        builder.r(melraFenInfoBean.getDspName());
        builder.o(melraFenInfoBean.getAdId());
        builder.v(melraFenInfoBean.getTargetType());
        builder.u(melraFenInfoBean.getTagID());
        builder.s(melraFenInfoBean.getEx());
        // All eight values are set on the same instance before n() is called; nothing is returned
        // to the caller.
        a_2.g(context, builder.n(), melraFenInfoBean.getMelraFenControl());
    }

}
