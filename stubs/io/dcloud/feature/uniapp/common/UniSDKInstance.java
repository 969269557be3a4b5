// Stand-in for the uni-app runtime's SDK (not served by any registry): the page instance that
// the host gives each module; its context is the page's Activity.
package io.dcloud.feature.uniapp.common;

import android.content.Context;

public class UniSDKInstance {
    private final Context context;

    public UniSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
