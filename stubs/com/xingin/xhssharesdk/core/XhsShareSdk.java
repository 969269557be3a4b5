// Stand-in for the XHS share SDK (not served by any registry), written from what XhsModule calls.
// It keeps the registration, hands each note to the XHS app by an Intent started from the caller's
// context, and reports the outcome to the share callback.
package com.xingin.xhssharesdk.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.xingin.xhssharesdk.callback.XhsShareCallback;
import com.xingin.xhssharesdk.callback.XhsShareRegisterCallback;
import com.xingin.xhssharesdk.model.config.XhsShareGlobalConfig;
import com.xingin.xhssharesdk.model.sharedata.XhsImageInfo;
import com.xingin.xhssharesdk.model.sharedata.XhsImageResourceBean;
import com.xingin.xhssharesdk.model.sharedata.XhsNote;
import com.xingin.xhssharesdk.model.sharedata.XhsVideoInfo;

import java.util.ArrayList;
import java.util.UUID;

public final class XhsShareSdk {
    private static final String TAG = "XhsShareSdk";
    private static final String XHS_PACKAGE = "com.xingin.xhs";
    private static final int ERROR_EMPTY_APP_KEY = 1;
    private static final int ERROR_NOT_REGISTERED = 2;
    private static final int ERROR_APP_NOT_FOUND = 3;
    private static final int NEW_ERROR_APP_NOT_FOUND = 1003;

    private static String appKey;
    private static XhsShareGlobalConfig config;
    private static XhsShareCallback shareCallback;

    private XhsShareSdk() {
    }

    public static void registerApp(Context context, String appKey, XhsShareGlobalConfig config,
                                   XhsShareRegisterCallback callback) {
        if (appKey == null || appKey.isEmpty()) {
            callback.onError(ERROR_EMPTY_APP_KEY, "app key is empty", new IllegalArgumentException("appKey"));
            return;
        }
        XhsShareSdk.appKey = appKey;
        XhsShareSdk.config = config;
        log("registered " + context.getPackageName() + " (" + config + ")");
        callback.onSuccess();
    }

    public static void setShareCallback(XhsShareCallback callback) {
        shareCallback = callback;
    }

    public static void shareNote(Context context, XhsNote note) {
        String noteId = UUID.randomUUID().toString();
        if (config == null) {
            shareCallback.onError(noteId, ERROR_NOT_REGISTERED, "share sdk is not registered", null);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(XHS_PACKAGE)
                .putExtra("appKey", appKey)
                .putExtra("noteId", noteId)
                .putExtra("title", note.getTitle())
                .putExtra("content", note.getContent());
        XhsImageInfo imageInfo = note.getImageInfo();
        if (imageInfo != null) {
            ArrayList<String> imageUrls = new ArrayList<>();
            for (XhsImageResourceBean image : imageInfo.getImages()) {
                imageUrls.add(image.getUrl());
            }
            intent.putStringArrayListExtra("imageUrls", imageUrls);
        }
        XhsVideoInfo videoInfo = note.getVideoInfo();
        if (videoInfo != null) {
            intent.putExtra("videoUrl", videoInfo.getVideo().getUrl())
                    .putExtra("coverUrl", videoInfo.getCover().getUrl());
        }
        log("share to " + XHS_PACKAGE + ": " + intent.getExtras());
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            shareCallback.onError2(noteId, ERROR_APP_NOT_FOUND, NEW_ERROR_APP_NOT_FOUND, "XHS app is not installed", e);
            return;
        }
        shareCallback.onSuccess(noteId);
    }

    private static void log(String message) {
        if (config.isEnableLog()) {
            Log.i(TAG, message);
        }
    }
}
