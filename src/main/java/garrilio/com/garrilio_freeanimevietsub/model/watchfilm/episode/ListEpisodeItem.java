/*
 * Gson model for one episode entry: its display name, a "playing" flag, and the episode address
 * held in "urlEp".
 */
package garrilio.com.garrilio_freeanimevietsub.model.watchfilm.episode;

import com.google.gson.annotations.SerializedName;

public class ListEpisodeItem{

	@SerializedName("name")
	private String name;

	/**
	 * This is a primitive, so a response that omits "playing" leaves it false rather than null. A
	 * missing key therefore looks the same as an explicit false.
	 */
	@SerializedName("playing")
	private boolean playing;

	@SerializedName("urlEp")
	private String urlEp;

	public String getName(){
		return name;
	}

	public String getUrlEp(){
		return urlEp;
	}

	public boolean isPlaying(){
		return playing;
	}

	public void setName(String name){
		this.name = name;
	}

	public void setPlaying(boolean playing){
		this.playing = playing;
	}

	public void setUrlEp(String urlEp){
		this.urlEp = urlEp;
	}

	@Override
 	public String toString(){
		return 
			"ListEpisodeItem{" + 
			"name = '" + name + '\'' + 
			",playing = '" + playing + '\'' + 
			",urlEp = '" + urlEp + '\'' + 
			"}";
		}
}
