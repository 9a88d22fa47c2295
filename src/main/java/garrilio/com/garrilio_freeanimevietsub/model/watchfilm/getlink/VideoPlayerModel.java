/*
 * Plain holder for one playable video: a label, a URL, and a download flag. It has no Gson
 * annotations, so it is filled through its constructor or setters rather than parsed straight from
 * JSON.
 */
package garrilio.com.garrilio_freeanimevietsub.model.watchfilm.getlink;

public class VideoPlayerModel {
    private String label;
    private String videoUrl;

    /**
     * The no-arg constructor leaves this false. The three-argument constructor or setCheckDownload
     * sets it explicitly.
     */
    private boolean isCheckDownload = false;

    public VideoPlayerModel() {
    }

    /**
     * Sets all three fields at once, including the download flag, so one call builds a complete
     * entry.
     */
    public VideoPlayerModel(String label, String videoUrl, boolean isCheckDownload) {
        this.label = label;
        this.videoUrl = videoUrl;
        this.isCheckDownload = isCheckDownload;
    }

    public boolean isCheckDownload() {
        return isCheckDownload;
    }

    public void setCheckDownload(boolean checkDownload) {
        isCheckDownload = checkDownload;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
