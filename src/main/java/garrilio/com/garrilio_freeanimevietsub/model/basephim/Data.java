/*
 * Holds one Gson-decoded response object with two lists: the items under the JSON key "listData"
 * and the paging entries under "listPage". A list stays null when its key is missing, so callers
 * should check before iterating.
 */
package garrilio.com.garrilio_freeanimevietsub.model.basephim;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	@SerializedName("listData")
	private List<ListDataItem> listData;

	@SerializedName("listPage")
	private List<ListPageItem> listPage;

	public List<ListDataItem> getListData(){
		return listData;
	}

	public List<ListPageItem> getListPage(){
		return listPage;
	}

	public void setListData(List<ListDataItem> listData) {
		this.listData = listData;
	}

	public void setListPage(List<ListPageItem> listPage) {
		this.listPage = listPage;
	}

	@Override
 	public String toString(){
		return 
			"Data{" + 
			"listData = '" + listData + '\'' + 
			",listPage = '" + listPage + '\'' + 
			"}";
		}
}
