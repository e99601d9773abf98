package com.tech.translator.englishtohindi;

import android.app.Activity;
import android.content.Context;

/** The same interstitial handler, under the name the setup screen uses. */
public class AdRequestHandler_Fb2 extends AdRequestHandler_Fb {

    public AdRequestHandler_Fb2(Context context, Activity activity) {
        super(context, activity);
    }
}
