/*
 * Carries one share request as a JavaBean: fastjson sets each property from the JSON key of the
 * same name, and a key absent from the JSON leaves its field null. ImagesDTO is the element type
 * of the images array, with one object per image holding its imageUrl.
 */
package uni.gs.io.uniplugin_xhs;

import java.util.List;

/**
 * The options a page passes to {@link XhsModule#share}, bound by fastjson.
 */
public class XhsBean {

    private String title;
    private String content;
    /**
     * XhsModuleTest expects the value normal to send the images and video to send the video and
     * cover. Any other value sends only the title and content, and a missing type is reported as a
     * data error.
     */
    private String type;
    private List<ImagesDTO> images;
    private String video;
    private String cover;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<ImagesDTO> getImages() {
        return images;
    }

    public void setImages(List<ImagesDTO> images) {
        this.images = images;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public static class ImagesDTO {

        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
