// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Auth, not served here).
// Email/password accounts live in this process only. Every call answers with an already
// completed Task from play-services-tasks: a result, or the exception that stopped it.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {

	private static FirebaseAuth instance;

	/** The project reads nothing from an AuthResult, only whether the task succeeded. */
	private static final AuthResult SIGNED_IN = new AuthResult() {
	};

	private final Map<String, FirebaseUser> users = new HashMap<String, FirebaseUser>();
	private final Map<String, String> passwords = new HashMap<String, String>();
	private FirebaseUser currentUser;

	private FirebaseAuth() {
	}

	public static synchronized FirebaseAuth getInstance() {
		if (instance == null) {
			instance = new FirebaseAuth();
		}
		return instance;
	}

	public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
		if (users.containsKey(email)) {
			return Tasks.forException(new Exception("The email address is already in use by another account."));
		}
		if (password == null || password.length() < 6) {
			return Tasks.forException(new Exception("The given password is invalid. [ Password should be at least 6 characters ]"));
		}
		// Firebase user ids are 28 characters long.
		FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString().replace("-", "").substring(0, 28));
		users.put(email, user);
		passwords.put(email, password);
		// Creating an account signs it in, as the real service does.
		currentUser = user;
		return Tasks.forResult(SIGNED_IN);
	}

	public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
		FirebaseUser user = users.get(email);
		if (user == null) {
			return Tasks.forException(new Exception("There is no user record corresponding to this identifier. The user may have been deleted."));
		}
		if (!passwords.get(email).equals(password)) {
			return Tasks.forException(new Exception("The password is invalid or the user does not have a password."));
		}
		currentUser = user;
		return Tasks.forResult(SIGNED_IN);
	}

	/** Nothing is mailed from here; a known email is answered with success. */
	public synchronized Task<Void> sendPasswordResetEmail(String email) {
		if (!users.containsKey(email)) {
			return Tasks.forException(new Exception("There is no user record corresponding to this identifier. The user may have been deleted."));
		}
		return Tasks.forResult(null);
	}

	public synchronized FirebaseUser getCurrentUser() {
		return currentUser;
	}
}
