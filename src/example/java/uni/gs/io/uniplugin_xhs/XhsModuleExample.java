package uni.gs.io.uniplugin_xhs;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.serializer.SerializerFeature;

import io.dcloud.feature.uniapp.common.UniSDKInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

/**
 * Does the uni-app runtime's part for one run: gives XhsModule a page instance whose context is an
 * Activity, turns the -Dshare JSON (an object, or an array of them) into the options, calls share
 * once per object and prints each map the callback gets as one line of JSON.
 */
@RunWith(RobolectricTestRunner.class)
public class XhsModuleExample {

    @Test
    public void run() {
        // Sends Robolectric's Log output to stdout, so SDK log lines print between the result
        // lines.
        ShadowLog.stream = System.out;
        // The module needs an Activity context; with any other context the tests expect no share
        // and no callback.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XhsModule module = new XhsModule();
        module.mUniSDKInstance = new UniSDKInstance(activity);

        // Without -Dshare this parses "[]", so nothing is shared and nothing prints.
        Object share = JSON.parse(System.getProperty("share", "[]"));
        // A single object is wrapped so it takes the same loop as an array and is shared once.
        JSONArray pages = share instanceof JSONArray ? (JSONArray) share : new JSONArray(Collections.singletonList(share));
        for (int i = 0; i < pages.size(); i++) {
            // MapSortField sorts the keys so each line is stable, e.g.
            // {"code":0,"isSucceed":true,"msg":""}.
            module.share(pages.getJSONObject(i),
                    data -> System.out.println(JSON.toJSONString(data, SerializerFeature.MapSortField)));
        }
    }
}
