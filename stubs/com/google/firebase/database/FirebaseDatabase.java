// Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database, not served here).
// A small working replacement: one tree of values kept in this process. Inner nodes are maps
// from child key to node; leaves are String, Long, Double or Boolean. A change replaces the maps
// along its path instead of changing them, so a snapshot handed out never changes afterwards.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

	private static FirebaseDatabase instance;

	private Object root;
	private final List<Registration> registrations = new ArrayList<Registration>();

	private FirebaseDatabase() {
	}

	public static synchronized FirebaseDatabase getInstance() {
		if (instance == null) {
			instance = new FirebaseDatabase();
		}
		return instance;
	}

	public DatabaseReference getReference() {
		return new DatabaseReference(this, new ArrayList<String>());
	}

	synchronized Object get(List<String> path) {
		Object node = root;
		for (String key : path) {
			if (!(node instanceof Map)) {
				return null;
			}
			node = ((Map<?, ?>) node).get(key);
		}
		return node;
	}

	/** Stores value (already in stored form; null removes) and tells the listeners whose data changed. */
	void set(List<String> path, Object value) {
		List<Registration> related = new ArrayList<Registration>();
		List<Object> before = new ArrayList<Object>();
		List<Object> after = new ArrayList<Object>();
		synchronized (this) {
			for (Registration registration : registrations) {
				if (isPrefix(registration.path, path) || isPrefix(path, registration.path)) {
					related.add(registration);
					before.add(get(registration.path));
				}
			}
			root = with(root, path, 0, value);
			for (Registration registration : related) {
				after.add(get(registration.path));
			}
		}
		for (int i = 0; i < related.size(); i++) {
			Object old = before.get(i);
			Object now = after.get(i);
			if (old == null ? now != null : !old.equals(now)) {
				related.get(i).notifyValue(now);
			}
		}
	}

	/** Listeners hear the current value at once, then again after every change under their path. */
	void addListener(List<String> path, ValueEventListener listener) {
		Registration registration = new Registration(path, listener);
		Object value;
		synchronized (this) {
			registrations.add(registration);
			value = get(path);
		}
		registration.notifyValue(value);
	}

	/** A copy of node with the value at path (from index on) replaced; empty maps are left out. */
	private static Object with(Object node, List<String> path, int index, Object value) {
		if (index == path.size()) {
			return value;
		}
		Map<String, Object> copy = new TreeMap<String, Object>();
		if (node instanceof Map) {
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
				copy.put((String) entry.getKey(), entry.getValue());
			}
		}
		String key = path.get(index);
		Object child = with(copy.get(key), path, index + 1, value);
		if (child == null) {
			copy.remove(key);
		} else {
			copy.put(key, child);
		}
		return copy.isEmpty() ? null : copy;
	}

	private static boolean isPrefix(List<String> prefix, List<String> path) {
		return prefix.size() <= path.size() && path.subList(0, prefix.size()).equals(prefix);
	}

	private static class Registration {
		final List<String> path;
		final ValueEventListener listener;

		Registration(List<String> path, ValueEventListener listener) {
			this.path = path;
			this.listener = listener;
		}

		void notifyValue(Object value) {
			listener.onDataChange(new DataSnapshot(value));
		}
	}
}
