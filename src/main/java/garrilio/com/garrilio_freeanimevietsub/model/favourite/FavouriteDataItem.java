/*
 * Carries one title's record between Android components by implementing Parcelable: writeToParcel
 * flattens the eleven fields and the protected Parcel constructor, reached through CREATOR,
 * rebuilds them. Both sides must handle the same fields in the same order, because a Parcel stores
 * values without names. Unlike the Gson models it has no @SerializedName, and it adds source,
 * createAt and uid.
 */
package garrilio.com.garrilio_freeanimevietsub.model.favourite;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class FavouriteDataItem implements Parcelable {

	private String inforUrl;

	private String year;

	private String viewed;

	private String name;

	private String description;

	private String otherName;

	private String episode;

	private String thumbUrl;

	private String source;

	private Date createAt;

	private String uid;

	/**
	 * The Android runtime finds this static CREATOR field by name when unparcelling;
	 * createFromParcel delegates to the Parcel constructor and newArray only allocates an empty
	 * array.
	 */
	public static final Parcelable.Creator<FavouriteDataItem> CREATOR = new Parcelable.Creator<FavouriteDataItem>() {
		@Override
		public FavouriteDataItem createFromParcel(Parcel source) {
			return new FavouriteDataItem(source);
		}

		@Override
		public FavouriteDataItem[] newArray(int size) {
			return new FavouriteDataItem[size];
		}
	};

	/**
	 * Leaves every field null, for building an item and filling it through setters.
	 */
	public FavouriteDataItem() {
	}

	/**
	 * Reads in exactly the order writeToParcel writes: nine strings, one long, then uid; changing
	 * the order or adding a field on one side only shifts every later value.
	 */
	protected FavouriteDataItem(Parcel in) {
		this.inforUrl = in.readString();
		this.year = in.readString();
		this.viewed = in.readString();
		this.name = in.readString();
		this.description = in.readString();
		this.otherName = in.readString();
		this.episode = in.readString();
		this.thumbUrl = in.readString();
		this.source = in.readString();
		long tmpCreateAt = in.readLong();
		// A long of -1 stands for a null date, so a Date whose time is exactly -1 ms, one
		// millisecond before the epoch, comes back as null.
		this.createAt = tmpCreateAt == -1 ? null : new Date(tmpCreateAt);
		this.uid = in.readString();
	}

	/**
	 * Returns 0 because no file descriptors are written into the parcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public Date getCreateAt() {
		return createAt;
	}

	public String getDescription() {
		return description;
	}

	public String getEpisode() {
		return episode;
	}

	public String getInforUrl() {
		return inforUrl;
	}

	public String getName() {
		return name;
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

	public String getUid() {
		return uid;
	}

	public String getViewed() {
		return viewed;
	}

	public String getYear() {
		return year;
	}

	public void setCreateAt(Date createAt) {
		this.createAt = createAt;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEpisode(String episode) {
		this.episode = episode;
	}

	public void setInforUrl(String inforUrl) {
		this.inforUrl = inforUrl;
	}

	public void setName(String name) {
		this.name = name;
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

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setViewed(String viewed) {
		this.viewed = viewed;
	}

	public void setYear(String year) {
		this.year = year;
	}

	@Override
	public String toString() {
		return
				"FavouriteDataItem{" +
						"inforUrl='" + inforUrl + '\'' +
						", year='" + year + '\'' +
						", viewed='" + viewed + '\'' +
						", name='" + name + '\'' +
						", description='" + description + '\'' +
						", otherName='" + otherName + '\'' +
						", episode='" + episode + '\'' +
						", thumbUrl='" + thumbUrl + '\'' +
						", source='" + source + '\'' +
						", createAt=" + createAt +
						", uid='" + uid + '\'' +
						"}";
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.inforUrl);
		dest.writeString(this.year);
		dest.writeString(this.viewed);
		dest.writeString(this.name);
		dest.writeString(this.description);
		dest.writeString(this.otherName);
		dest.writeString(this.episode);
		dest.writeString(this.thumbUrl);
		dest.writeString(this.source);
		// Writes -1 for a null date and the epoch milliseconds otherwise; a date at 1000 ms is
		// written as 1000 and read back as new Date(1000).
		dest.writeLong(this.createAt != null ? this.createAt.getTime() : -1);
		dest.writeString(this.uid);
	}
}
