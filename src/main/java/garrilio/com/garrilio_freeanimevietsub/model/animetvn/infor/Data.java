/*
 * Gson model for a title-detail response, holding one ListData with the title's fields plus a list
 * of related entries. Gson fills each field from the JSON key named in its @SerializedName, and a
 * key absent from the response leaves that field null.
 */
package garrilio.com.garrilio_freeanimevietsub.model.animetvn.infor;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	@SerializedName("listData")
	private ListData listData;

	@SerializedName("listRelated")
	private List<ListRelatedItem> listRelated;

	public ListData getListData(){
		return listData;
	}

	public List<ListRelatedItem> getListRelated(){
		return listRelated;
	}

	public void setListData(ListData listData){
		this.listData = listData;
	}

	public void setListRelated(List<ListRelatedItem> listRelated){
		this.listRelated = listRelated;
	}

	/**
	 * Prints listRelated before listData, the reverse of field order; the related list recurses
	 * into each item's toString.
	 */
	@Override
 	public String toString(){
		return 
			"Data{" + 
			"listRelated = '" + listRelated + '\'' + 
			",listData = '" + listData + '\'' + 
			"}";
		}
}
