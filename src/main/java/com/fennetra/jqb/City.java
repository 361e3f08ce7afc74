/*
 * Holds one city entry: a display name and the index letter used to group rows and jump within the
 * city list.
 */
package com.fennetra.jqb;

public class City {

	private String name;
	private String letter;
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getLetter() {
		return letter;
	}
	
	public void setLetter(String letter) {
		this.letter = letter;
	}
}
