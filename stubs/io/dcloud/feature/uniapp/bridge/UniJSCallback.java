// Stand-in for the uni-app runtime's SDK (not served by any registry): the page's JS callback;
// the host hands what invoke receives back to the page.
package io.dcloud.feature.uniapp.bridge;

public interface UniJSCallback {
    void invoke(Object data);
}
