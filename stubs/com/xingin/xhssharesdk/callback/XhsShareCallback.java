// Stand-in for the XHS share SDK (not served by any registry), written from what XhsModule calls.
// The outcome of one shareNote call.
package com.xingin.xhssharesdk.callback;

public interface XhsShareCallback {
    void onSuccess(String noteId);

    void onError(String noteId, int errorCode, String errorMsg, Throwable cause);

    void onError2(String noteId, int errorCode, int newErrorCode, String errorMsg, Throwable cause);
}
