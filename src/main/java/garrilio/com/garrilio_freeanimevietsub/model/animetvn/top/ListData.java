/*
 * Gson model of one listed entry with its position text, names, description, year, link,
 * thumbnail, episode and view text. Each field is a String filled from its @SerializedName key, so
 * missing keys leave nulls. Unlike the other models, it has no toString.
 */
package garrilio.com.garrilio_freeanimevietsub.model.animetvn.top;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListData {

	/**
	 * Kept as a String; ordering by it as text puts "10" before "2".
	 */
	@Expose
	@SerializedName("top")
	private String top;

	@Expose
	@SerializedName("otherName")
	private String otherName;

	@Expose
	@SerializedName("description")
	private String description;

	/**
	 * Year as text; parse it before any numeric comparison.
	 */
	@Expose
	@SerializedName("year")
	private String year;

	@Expose
	@SerializedName("name")
	private String name;

	@Expose
	@SerializedName("inforUrl")
	private String inforUrl;

	@Expose
	@SerializedName("thumbUrl")
	private String thumbUrl;

	/**
	 * Text, not int, so episode arithmetic needs a parse and a fallback for text that isn't
	 * digits.
	 */
	@Expose
	@SerializedName("episode")
	private String episode;

	/**
	 * Raw text of the view figure, left unparsed here.
	 */
	@Expose
	@SerializedName("viewed")
	private String viewed;

	public String getTop() {
		return top;
	}

	public String getOtherName() {
		return otherName;
	}

	public String getDescription() {
		return description;
	}

	public String getYear() {
		return year;
	}

	public String getName() {
		return name;
	}

	public String getInforUrl() {
		return inforUrl;
	}

	public String getThumbUrl() {
		return thumbUrl;
	}

	public String getEpisode() {
		return episode;
	}

	public String getViewed() {
		return viewed;
	}

	public void setTop(String top) {
		this.top = top;
	}

	public void setOtherName(String otherName) {
		this.otherName = otherName;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setInforUrl(String inforUrl) {
		this.inforUrl = inforUrl;
	}

	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}

	public void setEpisode(String episode) {
		this.episode = episode;
	}

	public void setViewed(String viewed) {
		this.viewed = viewed;
	}
}
