// Stand-in for the XHS share SDK (not served by any registry), written from what XhsModule calls.
// The video of a note and its cover.
package com.xingin.xhssharesdk.model.sharedata;

public class XhsVideoInfo {
    private final XhsVideoResourceBean video;
    private final XhsImageResourceBean cover;

    public XhsVideoInfo(XhsVideoResourceBean video, XhsImageResourceBean cover) {
        this.video = video;
        this.cover = cover;
    }

    public XhsVideoResourceBean getVideo() {
        return video;
    }

    public XhsImageResourceBean getCover() {
        return cover;
    }
}
