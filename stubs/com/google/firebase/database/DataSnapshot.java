// Stand-in for com.google.firebase.database.DataSnapshot (Firebase Realtime Database, not served here).
// The value at one path of the in-process FirebaseDatabase stand-in, at one moment.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

	private final Object value;

	DataSnapshot(Object value) {
		this.value = value;
	}

	/** The children in key order; none for a leaf or a missing value. */
	public Iterable<DataSnapshot> getChildren() {
		List<DataSnapshot> children = new ArrayList<DataSnapshot>();
		if (value instanceof Map) {
			for (Object child : ((Map<?, ?>) value).values()) {
				children.add(new DataSnapshot(child));
			}
		}
		return children;
	}

	public <T> T getValue(Class<T> valueType) {
		return ValueMapper.fromStored(value, valueType);
	}
}
