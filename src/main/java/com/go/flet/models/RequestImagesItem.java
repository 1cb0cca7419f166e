/*
 * RequestImagesItem is one image of a request: an id and the address read from the img_url key.
 */
package com.go.flet.models;

import com.google.gson.annotations.SerializedName;

public class RequestImagesItem{

	@SerializedName("id")
	private String id;

	@SerializedName("img_url")
	private String url;

	public String getId() {
		return id;
	}

	public String getUrl(){
		return url;
	}
}
