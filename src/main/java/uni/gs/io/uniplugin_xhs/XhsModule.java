/*
 * Bridges a uni-app JavaScript call to a native share SDK so a script can publish an image or
 * video note. share lazily registers the SDK through init, then turns the options object into an
 * XhsBean and builds an XhsNote from it. Every outcome (bad data, failed registration, share
 * success or failure) reaches the caller as one map with code, isSucceed and msg. The static
 * isInit flag is shared by all module instances, so registration succeeds at most once per
 * process.
 */
package uni.gs.io.uniplugin_xhs;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xingin.xhssharesdk.callback.XhsShareCallback;
import com.xingin.xhssharesdk.callback.XhsShareRegisterCallback;
import com.xingin.xhssharesdk.core.XhsShareSdk;
import com.xingin.xhssharesdk.model.config.XhsShareGlobalConfig;
import com.xingin.xhssharesdk.model.sharedata.XhsImageInfo;
import com.xingin.xhssharesdk.model.sharedata.XhsImageResourceBean;
import com.xingin.xhssharesdk.model.sharedata.XhsNote;
import com.xingin.xhssharesdk.model.sharedata.XhsVideoInfo;
import com.xingin.xhssharesdk.model.sharedata.XhsVideoResourceBean;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XhsModule extends UniModule {

    /**
     * Set to true only inside the registration success callback, so a failed registration is
     * retried on the next share call.
     */
    private static boolean isInit = false;

    /**
     * When already registered, the caller's onSuccess runs at once and synchronously; otherwise it
     * runs later from the SDK callback.
     */
    public static void init(Context context, final XhsShareRegisterCallback xhsShareRegisterCallback){
        if(isInit){
            xhsShareRegisterCallback.onSuccess();
            return;
        }
        XhsShareGlobalConfig config = new XhsShareGlobalConfig();
        config.setEnableLog(true);
        config.setClearCacheWhenShareComplete(true);
        // The authority is the package name plus a fixed suffix, for example com.example.app
        // becomes com.example.app.owen.fileprovider.
        config.setFileProviderAuthority(context.getPackageName()+".owen.fileprovider");

        // The wrapper callback records success before forwarding it, and passes registration
        // errors on unchanged.
        XhsShareSdk.registerApp(context, "YOUR_XHS_APP_KEY", config, new XhsShareRegisterCallback() {
            @Override
            public void onSuccess() {
                isInit = true;
                xhsShareRegisterCallback.onSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMsg, Exception e) {
                xhsShareRegisterCallback.onError(errorCode,errorMsg,e);
            }
        });
    }


    /**
     * Exposed to JavaScript and run on the UI thread; nothing happens, and the callback is never
     * invoked, unless the instance exists and its context is an Activity.
     */
    @UniJSMethod(uiThread = true)
    public void share(final JSONObject options, final UniJSCallback callback) {

        if (mUniSDKInstance != null && mUniSDKInstance.getContext() instanceof Activity) {

            init(mUniSDKInstance.getContext(), new XhsShareRegisterCallback() {
                @Override
                public void onSuccess() {
                    // 初始化成功，进行分享相关操作
                    XhsNote note;

                    // Round-trips the options through a JSON string to bind them to XhsBean's
                    // fields.
                    XhsBean bean = JSON.parseObject(options.toJSONString(), XhsBean.class);

                    try{
                        note = new XhsNote();
                        //标题
                        note.setTitle(bean.getTitle());
                        //内容
                        note.setContent(bean.getContent());

                        //判断类型
                        switch (bean.getType()){
                            // Types other than "normal" and "video" leave the note with only a
                            // title and content; a null type throws inside the try and yields the
                            // code -1 result.
                            case "normal"://文章

                                List<XhsImageResourceBean> list = new ArrayList<>();
                                // Missing images give an empty image list rather than skipping
                                // setImageInfo.
                                if(bean.getImages()!=null){
                                    for(XhsBean.ImagesDTO dto : bean.getImages()){
                                        list.add(XhsImageResourceBean.fromUrl(dto.getImageUrl()));
                                    }
                                }
                                note.setImageInfo(new XhsImageInfo(list));

                                break;
                            case "video"://视频
                                XhsVideoResourceBean videoBean = XhsVideoResourceBean.fromUrl(bean.getVideo());
                                XhsImageResourceBean coverBean = XhsImageResourceBean.fromUrl(bean.getCover());
                                note.setVideoInfo(new XhsVideoInfo(videoBean,coverBean));

                                break;

                        }

                    }catch (Exception e){
                        // Code -1 with isSucceed false marks input that could not be turned into a
                        // note.
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("code",-1);
                        map.put("isSucceed",false);
                        map.put("msg","数据异常");
                        callback.invoke(map);
                        return;
                    }
                    //添加分享回调
                    XhsShareSdk.setShareCallback(new XhsShareCallback() {
                        @Override
                        public void onSuccess(String noteId) {
                            Map<String, Object> map = new HashMap<String, Object>();
                            map.put("code",0);
                            map.put("isSucceed",true);
                            map.put("msg","");
                            callback.invoke(map);

                        }

                        @Override
                        public void onError(String noteId, int errorCode, String errorMsg, Throwable cause) {
                            Map<String, Object> map = new HashMap<String, Object>();
                            map.put("code",errorCode);
                            map.put("isSucceed",false);
                            map.put("msg",errorMsg);
                            callback.invoke(map);
                        }

                        // Reports the older errorCode; newErrorCode is not passed to JavaScript.
                        @Override
                        public void onError2(String noteId, int errorCode, int newErrorCode, String errorMsg, Throwable cause) {
                            Map<String, Object> map = new HashMap<String, Object>();
                            map.put("code",errorCode);
                            map.put("isSucceed",false);
                            map.put("msg",errorMsg);
                            callback.invoke(map);
                        }
                    });
                    // The share callback is set before this call, so the result of this note
                    // reaches this request's callback.
                    XhsShareSdk.shareNote(mUniSDKInstance.getContext(), note);
                }

                @Override
                public void onError(int errorCode, String errorMsg, Exception e) {
                    // The SDK's own error code and message are dropped; JavaScript always sees -1
                    // with a fixed message.
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("code",-1);
                    map.put("isSucceed",false);
                    map.put("msg","初始化失败");
                    callback.invoke(map);
                }

            });
        }

    }


}
