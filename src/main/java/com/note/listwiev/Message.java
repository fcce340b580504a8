package com.note.listwiev;

/**
 * One row of the note list: the note's date, already formatted, and its text.
 */
public class Message {
	private final String date;
	private final String note;

	public Message(String date, String note) {
		this.date = date;
		this.note = note;
	}

	public String getDate() {
		return date;
	}

	public String getNote() {
		return note;
	}
}
