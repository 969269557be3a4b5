// Stand-in for the XHS share SDK (not served by any registry), written from what XhsModule calls.
// The outcome of registerApp.
package com.xingin.xhssharesdk.callback;

public interface XhsShareRegisterCallback {
    void onSuccess();

    void onError(int errorCode, String errorMsg, Exception e);
}
