/*
 * Gson model holding a list of entries and a list of ListPage items for one response. Both start
 * as explicit null and stay null unless the JSON carries the key.
 */
package garrilio.com.garrilio_freeanimevietsub.model.animetvn.top;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

	@Expose
	@SerializedName("listData")
	private List<ListData> listData = null;
	@Expose
	@SerializedName("listPage")
	private List<ListPage> listPage = null;

	public List<ListData> getListData() {
		return listData;
	}

	public List<ListPage> getListPage() {
		return listPage;
	}

	public void setListData(List<ListData> listData) {
		this.listData = listData;
	}

	public void setListPage(List<ListPage> listPage) {
		this.listPage = listPage;
	}
}
