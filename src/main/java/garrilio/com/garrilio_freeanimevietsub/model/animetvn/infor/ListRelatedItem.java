/*
 * Gson model of one related-title entry: a flag, a link and a name.
 */
package garrilio.com.garrilio_freeanimevietsub.model.animetvn.infor;

import com.google.gson.annotations.SerializedName;

public class ListRelatedItem{

	/**
	 * Primitive boolean, so a missing key leaves it false rather than null.
	 */
	@SerializedName("current")
	private boolean current;

	/**
	 * Link text taken as is from the response; may be null when the key is absent.
	 */
	@SerializedName("inforUrl")
	private String inforUrl;

	@SerializedName("name")
	private String name;

	public String getInforUrl(){
		return inforUrl;
	}

	public String getName(){
		return name;
	}

	public boolean isCurrent(){
		return current;
	}

	public void setCurrent(boolean current){
		this.current = current;
	}

	public void setInforUrl(String inforUrl){
		this.inforUrl = inforUrl;
	}

	public void setName(String name){
		this.name = name;
	}

	/**
	 * Prints current inside quotes as well, as 'true' or 'false'.
	 */
	@Override
 	public String toString(){
		return 
			"ListRelatedItem{" + 
			"current = '" + current + '\'' + 
			",inforUrl = '" + inforUrl + '\'' + 
			",name = '" + name + '\'' + 
			"}";
		}
}
