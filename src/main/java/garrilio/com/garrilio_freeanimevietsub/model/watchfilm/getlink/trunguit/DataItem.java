/*
 * Gson model for one named group in trunguit.Data: a "name", a "type", and the group's own list of
 * SourcesItem entries, which are the actual files.
 */
package garrilio.com.garrilio_freeanimevietsub.model.watchfilm.getlink.trunguit;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataItem{

	@SerializedName("name")
	private String name;

	@SerializedName("sources")
	private List<SourcesItem> sources;

	@SerializedName("type")
	private String type;

	public String getName(){
		return name;
	}

	public List<SourcesItem> getSources(){
		return sources;
	}

	public String getType(){
		return type;
	}

	public void setName(String name){
		this.name = name;
	}

	public void setSources(List<SourcesItem> sources){
		this.sources = sources;
	}

	public void setType(String type){
		this.type = type;
	}

	@Override
 	public String toString(){
		// Prints sources first, then name and type, which differs from the order the fields are
		// declared in.
		return 
			"DataItem{" +
					"sources = '" + sources + '\'' +
			",name = '" + name + '\'' + 
			",type = '" + type + '\'' + 
			"}";
		}
}
