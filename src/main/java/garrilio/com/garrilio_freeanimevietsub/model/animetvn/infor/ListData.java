/*
 * Gson model of one title's details, nested inside the detail response's Data. Each field maps to
 * the JSON key in its @SerializedName, a key missing from the response leaves its field null, and
 * getters return values as stored. Every field is a String, even those with numeric-sounding keys,
 * and setters overwrite without any check.
 */
package garrilio.com.garrilio_freeanimevietsub.model.animetvn.infor;

import com.google.gson.annotations.SerializedName;

public class ListData{

	/**
	 * Kept as raw text; nothing here turns it into a number.
	 */
	@SerializedName("latestEp")
	private String latestEp;

	/**
	 * Text, not int, so sorting or comparing by year needs a parse first, and values that aren't
	 * digits make Integer.parseInt throw NumberFormatException.
	 */
	@SerializedName("year")
	private String year;

	@SerializedName("kind")
	private String kind;

	@SerializedName("follow")
	private String follow;

	@SerializedName("content")
	private String content;

	/**
	 * URL string passed through unchanged; nothing here checks that it is well formed or
	 * non-empty.
	 */
	@SerializedName("playUrl")
	private String playUrl;

	/**
	 * A separate JSON key from thumbUrl; neither value is filled from the other here, so either
	 * can be null alone.
	 */
	@SerializedName("cover")
	private String cover;

	/**
	 * A String, not int: callers doing arithmetic must parse it and handle text that isn't digits.
	 */
	@SerializedName("totalEpisode")
	private String totalEpisode;

	@SerializedName("fansub")
	private String fansub;

	/**
	 * Raw text as sent; any formatting or parsing is left to the caller.
	 */
	@SerializedName("viewed")
	private String viewed;

	@SerializedName("name")
	private String name;

	@SerializedName("producer")
	private String producer;

	/**
	 * Text, so comparing two ranks as strings orders by characters, e.g. "10" sorts before "9".
	 */
	@SerializedName("rank")
	private String rank;

	@SerializedName("otherName")
	private String otherName;

	@SerializedName("comment")
	private String comment;

	/**
	 * Thumbnail link kept apart from cover; both may be present, absent or equal.
	 */
	@SerializedName("thumbUrl")
	private String thumbUrl;

	public String getComment(){
		return comment;
	}

	public String getContent(){
		return content;
	}

	public String getCover(){
		return cover;
	}

	public String getFansub(){
		return fansub;
	}

	public String getFollow(){
		return follow;
	}

	public String getKind(){
		return kind;
	}

	public String getLatestEp(){
		return latestEp;
	}

	public String getName(){
		return name;
	}

	public String getOtherName(){
		return otherName;
	}

	public String getPlayUrl(){
		return playUrl;
	}

	public String getProducer(){
		return producer;
	}

	public String getRank(){
		return rank;
	}

	public String getThumbUrl(){
		return thumbUrl;
	}

	public String getTotalEpisode(){
		return totalEpisode;
	}

	public String getViewed(){
		return viewed;
	}

	public String getYear(){
		return year;
	}

	public void setComment(String comment){
		this.comment = comment;
	}

	public void setContent(String content){
		this.content = content;
	}

	public void setCover(String cover){
		this.cover = cover;
	}

	public void setFansub(String fansub){
		this.fansub = fansub;
	}

	public void setFollow(String follow){
		this.follow = follow;
	}

	public void setKind(String kind){
		this.kind = kind;
	}

	public void setLatestEp(String latestEp){
		this.latestEp = latestEp;
	}

	public void setName(String name){
		this.name = name;
	}

	public void setOtherName(String otherName){
		this.otherName = otherName;
	}

	public void setPlayUrl(String playUrl){
		this.playUrl = playUrl;
	}

	public void setProducer(String producer){
		this.producer = producer;
	}

	public void setRank(String rank){
		this.rank = rank;
	}

	public void setThumbUrl(String thumbUrl){
		this.thumbUrl = thumbUrl;
	}

	public void setTotalEpisode(String totalEpisode){
		this.totalEpisode = totalEpisode;
	}

	public void setViewed(String viewed){
		this.viewed = viewed;
	}

	public void setYear(String year){
		this.year = year;
	}

	/**
	 * Lists all sixteen fields in declaration order, each inside single quotes; a null field
	 * prints as the text null.
	 */
	@Override
 	public String toString(){
		return 
			"ListData{" +
			"latestEp = '" + latestEp + '\'' + 
			",year = '" + year + '\'' + 
			",kind = '" + kind + '\'' + 
			",follow = '" + follow + '\'' + 
			",content = '" + content + '\'' + 
			",playUrl = '" + playUrl + '\'' + 
			",cover = '" + cover + '\'' + 
			",totalEpisode = '" + totalEpisode + '\'' + 
			",fansub = '" + fansub + '\'' + 
			",viewed = '" + viewed + '\'' + 
			",name = '" + name + '\'' + 
			",producer = '" + producer + '\'' + 
			",rank = '" + rank + '\'' + 
			",otherName = '" + otherName + '\'' + 
			",comment = '" + comment + '\'' + 
			",thumbUrl = '" + thumbUrl + '\'' + 
			"}";
		}
}
