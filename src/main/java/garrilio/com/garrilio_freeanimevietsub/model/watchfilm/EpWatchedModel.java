/*
 * Holds one watched-episode record: text details about the show and the episode, two playback time
 * values, and the date it was watched. It moves between Android components as a Parcelable. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them: eight strings,
 * two longs, then the date as a long. Adding, removing or reordering a field therefore means
 * changing both together. Getters and setters read and write the fields directly, with no checks.
 */
package garrilio.com.garrilio_freeanimevietsub.model.watchfilm;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class EpWatchedModel implements Parcelable {
    private String inforUrl;
    private String name;
    private String description;
    private String otherName;
    private String urlEpWatched;
    private String nameEpWatched;
    private String thumbUrl;
    private String source; //Nguồn của phim
    private long timeVideoPlayerWatched;
    private long timeDuration;
    /**
     * May be null; a null date is carried through a Parcel as -1 and restored as null.
     */
    private Date dateWatched;
    /**
     * Leaves every field at its default, with strings and the date null and both times 0.
     */
    public EpWatchedModel(){}

    public EpWatchedModel(String inforUrl, String name, String description, String otherName,
                          String urlEpWatched, String nameEpWatched, String thumbUrl, String source,
                          long timeVideoPlayerWatched, long timeDuration, Date dateWatched) {
        this.inforUrl = inforUrl;
        this.name = name;
        this.description = description;
        this.otherName = otherName;
        this.urlEpWatched = urlEpWatched;
        this.nameEpWatched = nameEpWatched;
        this.thumbUrl = thumbUrl;
        this.source = source;
        this.timeVideoPlayerWatched = timeVideoPlayerWatched;
        this.timeDuration = timeDuration;
        this.dateWatched = dateWatched;
    }

    /**
     * The read order must mirror writeToParcel field for field, or every later value would land in
     * the wrong field. readString can return null because writeString accepts null strings.
     */
    protected EpWatchedModel(Parcel in) {
        inforUrl = in.readString();
        name = in.readString();
        description = in.readString();
        otherName = in.readString();
        urlEpWatched = in.readString();
        nameEpWatched = in.readString();
        thumbUrl = in.readString();
        source = in.readString();
        timeVideoPlayerWatched = in.readLong();
        timeDuration = in.readLong();
        long date = in.readLong();
        // -1 is the marker writeToParcel uses for a missing date, so it comes back as null. Any
        // other value becomes a Date with that millisecond time; for example, 0 gives the epoch
        // instant.
        dateWatched = date == -1 ? null : new Date(date);
    }

    public static final Creator<EpWatchedModel> CREATOR = new Creator<EpWatchedModel>() {
        @Override
        public EpWatchedModel createFromParcel(Parcel in) {
            return new EpWatchedModel(in);
        }

        @Override
        public EpWatchedModel[] newArray(int size) {
            return new EpWatchedModel[size];
        }
    };

    /**
     * Returns the stored Date object itself, so a caller that changes it also changes this record.
     * It is null if it was never set or if the record came from a Parcel without a date.
     */
    public Date getDateWatched() {
        return dateWatched;
    }

    public long getTimeDuration() {
        return timeDuration;
    }

    public long getTimeVideoPlayerWatched() {
        return timeVideoPlayerWatched;
    }

    public String getDescription() {
        return description;
    }

    public String getInforUrl() {
        return inforUrl;
    }

    public String getName() {
        return name;
    }

    public String getNameEpWatched() {
        return nameEpWatched;
    }

    public String getOtherName() {
        return otherName;
    }

    public String getSource() {
        return source;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getUrlEpWatched() {
        return urlEpWatched;
    }

    public void setDateWatched(Date dateWatched) {
        this.dateWatched = dateWatched;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setInforUrl(String inforUrl) {
        this.inforUrl = inforUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameEpWatched(String nameEpWatched) {
        this.nameEpWatched = nameEpWatched;
    }

    public void setOtherName(String otherName) {
        this.otherName = otherName;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setTimeDuration(long timeDuration) {
        this.timeDuration = timeDuration;
    }

    public void setTimeVideoPlayerWatched(long timeVideoPlayerWatched) {
        this.timeVideoPlayerWatched = timeVideoPlayerWatched;
    }

    public void setUrlEpWatched(String urlEpWatched) {
        this.urlEpWatched = urlEpWatched;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(inforUrl);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(otherName);
        dest.writeString(urlEpWatched);
        dest.writeString(nameEpWatched);
        dest.writeString(thumbUrl);
        dest.writeString(source);
        dest.writeLong(timeVideoPlayerWatched);
        dest.writeLong(timeDuration);
        // getTime gives milliseconds since the epoch. A null date is written as -1L so the reading
        // constructor can tell it apart.
        dest.writeLong(dateWatched != null ? dateWatched.getTime() : -1L);
    }
}
