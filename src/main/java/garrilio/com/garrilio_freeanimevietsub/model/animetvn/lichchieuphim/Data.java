/*
 * Gson root model holding a list of titled groups, each carrying its own ListDataItem entries,
 * plus a separate note string. Missing keys leave fields null.
 */
package garrilio.com.garrilio_freeanimevietsub.model.animetvn.lichchieuphim;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	/**
	 * Group order follows the JSON array order.
	 */
	@SerializedName("listDataMain")
	private List<ListDataMainItem> listDataMain;

	@SerializedName("note")
	private String note;

	public List<ListDataMainItem> getListDataMain(){
		return listDataMain;
	}

	public String getNote(){
		return note;
	}

	public void setListDataMain(List<ListDataMainItem> listDataMain){
		this.listDataMain = listDataMain;
	}

	public void setNote(String note){
		this.note = note;
	}

	/**
	 * Prints note first, then the groups, which recurse through each group's toString.
	 */
	@Override
 	public String toString(){
		return 
			"Data{" + 
			"note = '" + note + '\'' + 
			",listDataMain = '" + listDataMain + '\'' + 
			"}";
		}
}
