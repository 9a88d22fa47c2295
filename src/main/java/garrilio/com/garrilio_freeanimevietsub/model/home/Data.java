/*
 * Holds one Gson-decoded home response: the "dataCarousel" list of carousel entries and the
 * "datas" list of titled sections, each holding its own list of DataItem; either list is null when
 * its key is missing.
 */
package garrilio.com.garrilio_freeanimevietsub.model.home;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	@SerializedName("dataCarousel")
	private List<DataCarouselItem> dataCarousel;

	@SerializedName("datas")
	private List<DatasItem> datas;

	public List<DataCarouselItem> getDataCarousel(){
		return dataCarousel;
	}

	public List<DatasItem> getDatas(){
		return datas;
	}

	public void setDataCarousel(List<DataCarouselItem> dataCarousel) {
		this.dataCarousel = dataCarousel;
	}

	public void setDatas(List<DatasItem> datas) {
		this.datas = datas;
	}

	@Override
 	public String toString(){
		return 
			"Data{" + 
			"dataCarousel = '" + dataCarousel + '\'' + 
			",datas = '" + datas + '\'' + 
			"}";
		}
}
