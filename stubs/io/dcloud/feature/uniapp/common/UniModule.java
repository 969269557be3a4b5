// Stand-in for the uni-app runtime's SDK (not served by any registry): the base of a native
// module; the host sets mUniSDKInstance before it calls the module's methods.
package io.dcloud.feature.uniapp.common;

public abstract class UniModule {
    public UniSDKInstance mUniSDKInstance;
}
