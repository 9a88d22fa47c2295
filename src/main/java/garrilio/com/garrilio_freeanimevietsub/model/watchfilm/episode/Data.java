/*
 * Gson model for an episode-list response: it holds the "listData" array, where each ListDataItem
 * pairs a group title with its episodes.
 */
package garrilio.com.garrilio_freeanimevietsub.model.watchfilm.episode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	/**
	 * Gson leaves this null when the JSON has no "listData" key, so callers should check before
	 * iterating.
	 */
	@SerializedName("listData")
	private List<ListDataItem> listData;

	public List<ListDataItem> getListData(){
		return listData;
	}

	public void setListData(List<ListDataItem> listData){
		this.listData = listData;
	}

	@Override
 	public String toString(){
		return 
			"Data{" + 
			"listData = '" + listData + '\'' + 
			"}";
		}
}
