/*
 * Maps one entry of the "listData" array to ten String fields, each bound by @SerializedName to
 * the JSON key of the same spelling. Gson fills the fields directly and leaves a field null when
 * its key is absent, so any getter may return null. No value is checked or converted, and
 * numeric-looking values stay as text.
 */
package garrilio.com.garrilio_freeanimevietsub.model.basephim;

import com.google.gson.annotations.SerializedName;

public class ListDataItem{

	@SerializedName("cover")
	private String cover;

	@SerializedName("description")
	private String description;

	@SerializedName("episode")
	private String episode;

	@SerializedName("inforUrl")
	private String inforUrl;

	@SerializedName("name")
	private String name;

	@SerializedName("otherName")
	private String otherName;

	/**
	 * Kept as a String rather than a number, so a caller that sorts or compares by it must parse
	 * it first and handle a non-numeric value.
	 */
	@SerializedName("ratePoint")
	private String ratePoint;

	@SerializedName("thumbUrl")
	private String thumbUrl;

	/**
	 * Like ratePoint, this and year below are stored as text and need parsing before any numeric
	 * use.
	 */
	@SerializedName("viewed")
	private String viewed;

	@SerializedName("year")
	private String year;

	public String getCover(){
		return cover;
	}

	public String getDescription(){
		return description;
	}

	public String getEpisode(){
		return episode;
	}

	public String getInforUrl(){
		return inforUrl;
	}

	public String getName(){
		return name;
	}

	public String getOtherName(){
		return otherName;
	}

	public String getRatePoint(){
		return ratePoint;
	}

	public String getThumbUrl(){
		return thumbUrl;
	}

	public String getViewed(){
		return viewed;
	}

	public String getYear(){
		return year;
	}

	public void setCover(String cover) {
		this.cover = cover;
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

	public void setRatePoint(String ratePoint) {
		this.ratePoint = ratePoint;
	}

	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}

	public void setViewed(String viewed) {
		this.viewed = viewed;
	}

	public void setYear(String year) {
		this.year = year;
	}

	/**
	 * Lists the fields in a different order from their declarations, and prints a null field as
	 * the word null inside the quotes.
	 */
	@Override
 	public String toString(){
		return 
			"ListDataItem{" + 
			"inforUrl='" + inforUrl + '\'' +
			", year='" + year + '\'' +
			", viewed='" + viewed + '\'' +
			", name='" + name + '\'' +
			", description='" + description + '\'' +
			", otherName='" + otherName + '\'' +
			", episode='" + episode + '\'' +
			", thumbUrl='" + thumbUrl + '\'' +
			", cover='" + cover + '\'' +
			", ratePoint='" + ratePoint + '\'' +
			"}";
		}
}
