// Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database, not served here).
// A path in the in-process FirebaseDatabase stand-in.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {

	private final FirebaseDatabase database;
	private final List<String> path;

	DatabaseReference(FirebaseDatabase database, List<String> path) {
		this.database = database;
		this.path = path;
	}

	/** pathString may hold several keys separated by '/'. */
	public DatabaseReference child(String pathString) {
		List<String> childPath = new ArrayList<String>(path);
		for (String key : pathString.split("/")) {
			if (key.length() > 0) {
				childPath.add(key);
			}
		}
		return new DatabaseReference(database, childPath);
	}

	/**
	 * Stores a String, Boolean, number, Map or bean (its public getX/isX properties) here;
	 * null removes what was here.
	 */
	public Task<Void> setValue(Object value) {
		database.set(path, ValueMapper.toStored(value));
		return Tasks.forResult(null);
	}

	public ValueEventListener addValueEventListener(ValueEventListener listener) {
		database.addListener(path, listener);
		return listener;
	}

	/** The listener hears the current value once and is not kept. */
	public void addListenerForSingleValueEvent(ValueEventListener listener) {
		listener.onDataChange(new DataSnapshot(database.get(path)));
	}
}
