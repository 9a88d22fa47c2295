/*
 * One titled group whose listData holds the entries under that title; Gson fills both fields from
 * their JSON keys.
 */
package garrilio.com.garrilio_freeanimevietsub.model.animetvn.lichchieuphim;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListDataMainItem{

	/**
	 * Null, not empty, when the key is absent, so callers should check before iterating.
	 */
	@SerializedName("listData")
	private List<ListDataItem> listData;

	@SerializedName("title")
	private String title;

	public List<ListDataItem> getListData(){
		return listData;
	}

	public String getTitle(){
		return title;
	}

	public void setListData(List<ListDataItem> listData){
		this.listData = listData;
	}

	public void setTitle(String title){
		this.title = title;
	}

	/**
	 * Prints the entry list first, recursing into each ListDataItem's toString, then the title.
	 */
	@Override
 	public String toString(){
		return 
			"ListDataMainItem{" + 
			"listData = '" + listData + '\'' + 
			",title = '" + title + '\'' + 
			"}";
		}
}
