/*
 * Gson model of one page entry, holding an active-type string and a display name.
 */
package garrilio.com.garrilio_freeanimevietsub.model.animetvn.top;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListPage {

	/**
	 * Plain String; any meaning given to its values is decided by the caller, not here.
	 */
	@Expose
	@SerializedName("activeType")
	private String activeType;

	@Expose
	@SerializedName("name")
	private String name;

	public String getActiveType() {
		return activeType;
	}

	public String getName() {
		return name;
	}

	public void setActiveType(String activeType) {
		this.activeType = activeType;
	}

	public void setName(String name) {
		this.name = name;
	}
}
