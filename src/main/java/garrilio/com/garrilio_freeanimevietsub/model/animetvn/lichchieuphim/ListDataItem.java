/*
 * Gson model of one entry inside a titled group, with display text, a link and a thumbnail. Every
 * field is a String filled from its @SerializedName key, so a missing key leaves it null and
 * callers must null-check before use.
 */
package garrilio.com.garrilio_freeanimevietsub.model.animetvn.lichchieuphim;

import com.google.gson.annotations.SerializedName;

public class ListDataItem{

	/**
	 * Raw text as sent; no time parsing or validation happens here.
	 */
	@SerializedName("timer")
	private String timer;

	/**
	 * Link text passed through unchanged, with no format check.
	 */
	@SerializedName("inforUrl")
	private String inforUrl;

	@SerializedName("name")
	private String name;

	@SerializedName("description")
	private String description;

	@SerializedName("otherName")
	private String otherName;

	/**
	 * A String even where it reads like a number; parse before doing arithmetic.
	 */
	@SerializedName("episode")
	private String episode;

	@SerializedName("thumbUrl")
	private String thumbUrl;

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

	public String getThumbUrl(){
		return thumbUrl;
	}

	public String getTimer(){
		return timer;
	}

	public void setDescription(String description){
		this.description = description;
	}

	public void setEpisode(String episode){
		this.episode = episode;
	}

	public void setInforUrl(String inforUrl){
		this.inforUrl = inforUrl;
	}

	public void setName(String name){
		this.name = name;
	}

	public void setOtherName(String otherName){
		this.otherName = otherName;
	}

	public void setThumbUrl(String thumbUrl){
		this.thumbUrl = thumbUrl;
	}

	public void setTimer(String timer){
		this.timer = timer;
	}

	/**
	 * Prints all seven fields in declaration order, each inside quotes; null fields print as null.
	 */
	@Override
 	public String toString(){
		return 
			"ListDataItem{" +
			"timer = '" + timer + '\'' + 
			",inforUrl = '" + inforUrl + '\'' + 
			",name = '" + name + '\'' + 
			",description = '" + description + '\'' + 
			",otherName = '" + otherName + '\'' + 
			",episode = '" + episode + '\'' + 
			",thumbUrl = '" + thumbUrl + '\'' + 
			"}";
		}
}
