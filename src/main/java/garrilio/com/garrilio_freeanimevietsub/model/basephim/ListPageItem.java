/*
 * Maps one entry of the "listPage" array to two String fields, activeType and name, each bound to
 * the JSON key of the same spelling; both stay null when their key is absent.
 */
package garrilio.com.garrilio_freeanimevietsub.model.basephim;

import com.google.gson.annotations.SerializedName;

public class ListPageItem{

	@SerializedName("activeType")
	private String activeType;

	@SerializedName("name")
	private String name;

	public String getActiveType(){
		return activeType;
	}

	public String getName(){
		return name;
	}

	public void setActiveType(String activeType) {
		this.activeType = activeType;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
 	public String toString(){
		return 
			"ListPageItem{" + 
			"activeType = '" + activeType + '\'' + 
			",name = '" + name + '\'' + 
			"}";
		}
}
