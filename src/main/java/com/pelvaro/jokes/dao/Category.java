/*
 * Plain holder for a category row's id, name and status. Status 1 means active and any other value
 * inactive, and every category reports the launcher icon.
 */
package com.pelvaro.jokes.dao;

import com.pelvaro.jokes.R;

public class Category {

	private int id;
	private String name;
	private int status;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getIcon() {
		return R.mipmap.ic_launcher;
	}

	public boolean isActive() {
		return status == 1;
	}

}
