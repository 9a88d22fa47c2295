/*
 * Maps one titled section of the home "datas" array: a "title" string and a "data" list of
 * DataItem. The list is null when its key is missing and may be empty otherwise.
 */
package garrilio.com.garrilio_freeanimevietsub.model.home;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DatasItem{

	@SerializedName("data")
	private List<DataItem> data;

	@SerializedName("title")
	private String title;

	public List<DataItem> getData(){
		return data;
	}

	public String getTitle(){
		return title;
	}

	public void setData(List<DataItem> data) {
		this.data = data;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
 	public String toString(){
		return 
			"DatasItem{" + 
			"data = '" + data + '\'' + 
			",title = '" + title + '\'' + 
			"}";
		}
}
