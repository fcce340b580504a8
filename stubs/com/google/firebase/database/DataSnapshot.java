// Stand-in for com.google.firebase.database.DataSnapshot (Firebase Realtime Database, not served here).
// The value at one path of the in-process FirebaseDatabase stand-in, at one moment.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

	private final String key;
	private final Object value;

	DataSnapshot(String key, Object value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public boolean exists() {
		return value != null;
	}

	/** The children in key order; none for a leaf or a missing value. */
	public Iterable<DataSnapshot> getChildren() {
		List<DataSnapshot> children = new ArrayList<DataSnapshot>();
		if (value instanceof Map) {
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				children.add(new DataSnapshot((String) entry.getKey(), entry.getValue()));
			}
		}
		return children;
	}

	public <T> T getValue(Class<T> valueType) {
		return ValueMapper.fromStored(value, valueType);
	}
}
