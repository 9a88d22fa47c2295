/*
 * Plain holder for one episode download record: episode name and URL, download link, quality
 * label, image URL, movie name, saved file name and a creation time. It has only the implicit
 * no-argument constructor, so every field is null until its setter is called, and no setter checks
 * its input.
 */
package garrilio.com.garrilio_freeanimevietsub.model.download;

import java.util.Date;

public class DownloadVideoModel {
    /**
     * The setter stores the Date reference it is given and the getter returns that same object, so
     * changing that Date afterwards also changes this record's value.
     */
    private Date createdAt;
    private String epName;
    private String epUrl;
    private String linkDownload;
    private String qualityVideo;
    private String imageUrl;
    private String movieName;
    private String savedFileName;

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getEpName() {
        return epName;
    }

    public String getEpUrl() {
        return epUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkDownload() {
        return linkDownload;
    }

    public String getMovieName() {
        return movieName;
    }

    public String getQualityVideo() {
        return qualityVideo;
    }

    public String getSavedFileName() {
        return savedFileName;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setEpName(String epName) {
        this.epName = epName;
    }

    public void setEpUrl(String epUrl) {
        this.epUrl = epUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLinkDownload(String linkDownload) {
        this.linkDownload = linkDownload;
    }

    public void setMovieName(String movieName) {
        this.movieName = movieName;
    }

    public void setQualityVideo(String qualityVideo) {
        this.qualityVideo = qualityVideo;
    }

    public void setSavedFileName(String savedFileName) {
        this.savedFileName = savedFileName;
    }
}
