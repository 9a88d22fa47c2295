/*
 * Maps one entry of the "dataCarousel" array to ten String fields bound by @SerializedName, using
 * the same keys as DataItem but kept as a separate class. Gson leaves a field null when its key is
 * absent, and no value is checked or converted, so any getter may return null.
 */
package garrilio.com.garrilio_freeanimevietsub.model.home;

import com.google.gson.annotations.SerializedName;

public class DataCarouselItem{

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
	 * Held as text, not a number; parse it before any numeric use and expect a non-numeric value
	 * to fail parsing.
	 */
	@SerializedName("ratePoint")
	private String ratePoint;

	@SerializedName("thumbUrl")
	private String thumbUrl;

	/**
	 * Like ratePoint, this and year below are text and need parsing before numeric use.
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
	 * Prints cover first, unlike DataItem, and writes a null field as the word null inside its
	 * quotes.
	 */
	@Override
 	public String toString(){
		return 
			"DataCarouselItem{" + 
			"cover='" + cover + '\'' + 
			", inforUrl='" + inforUrl + '\'' + 
			", year='" + year + '\'' + 
			", viewed='" + viewed + '\'' + 
			", name='" + name + '\'' + 
			", description='" + description + '\'' + 
			", otherName='" + otherName + '\'' + 
			", episode='" + episode + '\'' + 
			", thumbUrl='" + thumbUrl + '\'' + 
			", ratePoint='" + ratePoint + '\'' + 
			"}";
		}
}
