/*
 * Gson model for one group in an episode list: a "title" plus its "listEpisode" array, and a local
 * flag (isClicked) that records whether the group is selected.
 */
package garrilio.com.garrilio_freeanimevietsub.model.watchfilm.episode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListDataItem{

	@SerializedName("listEpisode")
	private List<ListEpisodeItem> listEpisode;

	@SerializedName("title")
	private String title;

	private boolean isClicked;

	public List<ListEpisodeItem> getListEpisode(){
		return listEpisode;
	}

	public String getTitle(){
		return title;
	}

	public boolean isClicked() {
		return isClicked;
	}

	public void setClicked(boolean clicked) {
		isClicked = clicked;
	}

	public void setListEpisode(List<ListEpisodeItem> listEpisode){
		this.listEpisode = listEpisode;
	}

	public void setTitle(String title){
		this.title = title;
	}

	@Override
 	public String toString(){
		return 
			"ListDataItem{" + 
			"listEpisode = '" + listEpisode + '\'' + 
			",title = '" + title + '\'' + 
			"}";
		}
}
