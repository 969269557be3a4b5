// Stand-in for the XHS share SDK (not served by any registry), written from what XhsModule calls.
// One video of a note, given by its URL.
package com.xingin.xhssharesdk.model.sharedata;

public class XhsVideoResourceBean {
    private final String url;

    private XhsVideoResourceBean(String url) {
        this.url = url;
    }

    public static XhsVideoResourceBean fromUrl(String url) {
        return new XhsVideoResourceBean(url);
    }

    public String getUrl() {
        return url;
    }
}
