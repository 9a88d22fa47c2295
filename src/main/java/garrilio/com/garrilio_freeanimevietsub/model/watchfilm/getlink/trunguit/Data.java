/*
 * Gson model for another link-lookup response: the "data" list of named source groups, plus
 * request metadata ("yourip", "api", "request_count", "status"). Callers read the playable files
 * through data, then each DataItem, then its SourcesItem list.
 */
package garrilio.com.garrilio_freeanimevietsub.model.watchfilm.getlink.trunguit;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	@SerializedName("data")
	private List<DataItem> data;

	@SerializedName("yourip")
	private String yourip;

	@SerializedName("api")
	private String api;

	/**
	 * The JSON key is snake_case and the field is camelCase. The annotation bridges the two, so
	 * renaming the field does not affect parsing.
	 */
	@SerializedName("request_count")
	private int requestCount;

	/**
	 * Like requestCount, this is a primitive int that defaults to 0 when the key is absent. A
	 * missing status therefore reads as 0.
	 */
	@SerializedName("status")
	private int status;

	public List<DataItem> getData(){
		return data;
	}

	public String getYourip(){
		return yourip;
	}

	public String getApi(){
		return api;
	}

	public int getRequestCount(){
		return requestCount;
	}

	public int getStatus(){
		return status;
	}

	public void setData(List<DataItem> data){
		this.data = data;
	}

	public void setYourip(String yourip){
		this.yourip = yourip;
	}

	public void setApi(String api){
		this.api = api;
	}

	public void setRequestCount(int requestCount){
		this.requestCount = requestCount;
	}

	public void setStatus(int status){
		this.status = status;
	}

	@Override
 	public String toString(){
		return 
			"Data{" + 
			"data = '" + data + '\'' + 
			",yourip = '" + yourip + '\'' + 
			",api = '" + api + '\'' + 
			",request_count = '" + requestCount + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
