/*
 * Gson model for one video source in the response that kametv.Data wraps. It holds the file
 * address, a label, a type and a "default" marker, all kept as strings exactly as received.
 */
package garrilio.com.garrilio_freeanimevietsub.model.watchfilm.getlink.kametv;

import com.google.gson.annotations.SerializedName;

public class SourcesItem{

	@SerializedName("default")
	private String jsonMemberDefault;

	@SerializedName("file")
	private String file;

	@SerializedName("label")
	private String label;

	@SerializedName("type")
	private String type;

	public String getJsonMemberDefault(){
		return jsonMemberDefault;
	}

	public String getFile(){
		return file;
	}

	public String getLabel(){
		return label;
	}

	public String getType(){
		return type;
	}

	public void setJsonMemberDefault(String jsonMemberDefault){
		this.jsonMemberDefault = jsonMemberDefault;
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
		// Prints the first field under its JSON name "default" rather than its Java name.
		return 
			"SourcesItem{" + 
			"default = '" + jsonMemberDefault + '\'' + 
			",file = '" + file + '\'' + 
			",label = '" + label + '\'' + 
			",type = '" + type + '\'' + 
			"}";
		}
}
