/*
 * Gson model for a single file in a trunguit response: its address ("file"), a "label" and a
 * "type". It has the same shape as the kametv version but lacks the "default" marker.
 */
package garrilio.com.garrilio_freeanimevietsub.model.watchfilm.getlink.trunguit;

import com.google.gson.annotations.SerializedName;

public class SourcesItem{

	@SerializedName("file")
	private String file;

	@SerializedName("label")
	private String label;

	@SerializedName("type")
	private String type;

	public String getFile(){
		return file;
	}

	public String getLabel(){
		return label;
	}

	public String getType(){
		return type;
	}

	public void setFile(String file){
		this.file = file;
	}

	public void setLabel(String label){
		this.label = label;
	}

	public void setType(String type){
		this.type = type;
	}

	@Override
 	public String toString(){
		return 
			"SourcesItem{" + 
			"file = '" + file + '\'' + 
			",label = '" + label + '\'' + 
			",type = '" + type + '\'' + 
			"}";
		}
}
