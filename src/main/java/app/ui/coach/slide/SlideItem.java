package app.ui.coach.slide;

/**
 * Slide Item for Page SlideAdapter
 */
public class SlideItem {
    /**
     * Set to -1 when the slide has no title.
     */
    public int titleRes;
    public int descRes;
    public String mediaUri;
    /**
     * Compared against the comm_image string to choose the layout; any other value is treated as
     * video.
     */
    public String caption; //comm_image or comm_video text

    public SlideItem(int titleRes, int descRes, String mediaUri, String caption) {
        this.titleRes = titleRes;
        this.descRes = descRes;
        this.mediaUri = mediaUri;
        this.caption = caption;
    }

}
