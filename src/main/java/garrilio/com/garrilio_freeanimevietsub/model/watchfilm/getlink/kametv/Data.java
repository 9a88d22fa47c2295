/*
 * Gson model for one link-lookup response shape: a single "sources" array of SourcesItem entries
 * taken from the same package.
 */
package garrilio.com.garrilio_freeanimevietsub.model.watchfilm.getlink.kametv;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	@SerializedName("sources")
	private List<SourcesItem> sources;

	public List<SourcesItem> getSources(){
		return sources;
	}

	public void setSources(List<SourcesItem> sources){
		this.sources = sources;
	}

	@Override
 	public String toString(){
		return 
			"Data{" + 
			"sources = '" + sources + '\'' + 
			"}";
		}
}
