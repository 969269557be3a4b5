/*
 * Runs XhsModule under Robolectric with a built Activity as the page context. It checks the Intent
 * handed to the XHS app and the maps the JS callback receives. Each call goes through the share
 * helper with a fresh module, and every callback payload lands in results, so assertions compare
 * the whole ordered list. The cases cover the three note types, a missing type, a missing app, a
 * non-Activity context and repeated init.
 */
package uni.gs.io.uniplugin_xhs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.xingin.xhssharesdk.callback.XhsShareRegisterCallback;

import io.dcloud.feature.uniapp.common.UniSDKInstance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class XhsModuleTest {
    /**
     * Map.equals compares entries, not map classes, so a result matches only if code is the
     * Integer 0, isSucceed is Boolean true and msg is empty.
     */
    private static final Map<String, Object> SUCCESS = Map.of("code", 0, "isSucceed", true, "msg", "");

    private Activity activity;
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Follows the host's order, setting mUniSDKInstance before calling share. Fastjson's default
     * parsing accepts the single-quoted keys used in the option strings below.
     */
    private void share(Context context, String options) {
        XhsModule module = new XhsModule();
        module.mUniSDKInstance = new UniSDKInstance(context);
        module.share(JSON.parseObject(options), results::add);
    }

    @Test
    public void sharesEachTypeOfNoteToTheXhsApp() {
        share(activity, "{'type':'normal','title':'t','content':'c',"
                + "'images':[{'imageUrl':'https://a/1.jpg'},{'imageUrl':'https://a/2.jpg'}]}");
        // getNextStartedActivity removes the oldest recorded Intent, so each one must be read
        // right after its own share call.
        Intent images = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.xingin.xhs", images.getPackage());
        assertEquals("t", images.getStringExtra("title"));
        assertEquals("c", images.getStringExtra("content"));
        assertEquals(Arrays.asList("https://a/1.jpg", "https://a/2.jpg"), images.getStringArrayListExtra("imageUrls"));

        share(activity, "{'type':'video','title':'v','content':'vc','video':'https://a/v.mp4','cover':'https://a/c.jpg'}");
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://a/v.mp4", video.getStringExtra("videoUrl"));
        assertEquals("https://a/c.jpg", video.getStringExtra("coverUrl"));
        assertFalse(video.hasExtra("imageUrls"));

        // Type text still carries a video and images, yet neither reaches the Intent, because the
        // type alone decides which media is sent.
        share(activity, "{'type':'text','title':'o','content':'oc','video':'https://a/v.mp4','images':[{'imageUrl':'x'}]}");
        Intent other = shadowOf(activity).getNextStartedActivity();
        assertEquals("o", other.getStringExtra("title"));
        assertEquals("oc", other.getStringExtra("content"));
        assertFalse(other.hasExtra("imageUrls") || other.hasExtra("videoUrl"));

        assertEquals(Arrays.asList(SUCCESS, SUCCESS, SUCCESS), results);
    }

    @Test
    public void reportsDataErrorAndSdkErrors() {
        share(activity, "{'title':'t','content':'c'}");
        assertEquals(List.of(Map.of("code", -1, "isSucceed", false, "msg", "数据异常")), results);
        assertNull(shadowOf(activity).getNextStartedActivity());

        results.clear();
        // Makes startActivity throw ActivityNotFoundException when nothing resolves the Intent.
        // The expected code is 3, the stub's errorCode, not its newErrorCode 1003.
        shadowOf(activity.getApplication()).checkActivities(true);
        share(activity, "{'type':'normal','title':'t','content':'c'}");
        assertEquals(List.of(Map.of("code", 3, "isSucceed", false, "msg", "XHS app is not installed")), results);
    }

    @Test
    public void contextThatIsNotAnActivityRunsNothing() {
        // An Application context gets no callback at all, not even an error.
        share(activity.getApplication(), "{'type':'normal','title':'t','content':'c'}");
        assertTrue(results.isEmpty());
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
    }

    @Test
    public void initReportsSuccessAndRegistersOnlyOnce() {
        List<String> outcomes = new ArrayList<>();
        XhsShareRegisterCallback callback = new XhsShareRegisterCallback() {
            @Override
            public void onSuccess() {
                outcomes.add("success");
            }

            @Override
            public void onError(int errorCode, String errorMsg, Exception e) {
                outcomes.add(errorMsg);
            }
        };
        XhsModule.init(activity, callback);
        // Drops the first call's log lines, so the empty check below covers only the second init,
        // which must still report success.
        ShadowLog.clear();
        XhsModule.init(activity, callback);
        assertEquals(List.of("success", "success"), outcomes);
        assertTrue(ShadowLog.getLogsForTag("XhsShareSdk").isEmpty());
    }
}
