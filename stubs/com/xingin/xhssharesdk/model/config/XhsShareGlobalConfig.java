// Stand-in for the XHS share SDK (not served by any registry), written from what XhsModule calls.
// The settings given at registration.
package com.xingin.xhssharesdk.model.config;

public class XhsShareGlobalConfig {
    private boolean enableLog;
    private boolean clearCacheWhenShareComplete;
    private String fileProviderAuthority;

    public boolean isEnableLog() {
        return enableLog;
    }

    public void setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
    }

    public void setClearCacheWhenShareComplete(boolean clearCacheWhenShareComplete) {
        this.clearCacheWhenShareComplete = clearCacheWhenShareComplete;
    }

    public void setFileProviderAuthority(String fileProviderAuthority) {
        this.fileProviderAuthority = fileProviderAuthority;
    }

    @Override
    public String toString() {
        return "enableLog=" + enableLog + ", clearCacheWhenShareComplete=" + clearCacheWhenShareComplete
                + ", fileProviderAuthority=" + fileProviderAuthority;
    }
}
