package garrilio.com.garrilio_freeanimevietsub.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the envelope every API answer comes in: code 1 carries data, code 0 a message
 * to show. Each response type fixes the Data class of its own package.
 */
public class BaseResponse<T>{

	@SerializedName("code")
	private int code;

	@SerializedName("message")
	private String message;

	@SerializedName("data")
	private T data;

	public int getCode(){
		return code;
	}

	public String getMessage(){
		return message;
	}

	public T getData(){
		return data;
	}
}
