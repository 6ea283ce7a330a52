/*
 * A lazily created singleton holding a loaded flag that reset clears. getInstance builds it under
 * a class lock on first use.
 */
package com.ixtefen.android.talktalk.plugin.util;

public class SessionState {

	private static SessionState instance;

	/**
	 * Returns the singleton instance of {@link SessionState}
	 */
	public static SessionState getInstance() {
		if (instance == null) {
			synchronized (SessionState.class) {
				if (instance == null) {
					instance = new SessionState();
				}
			}
		}
		return instance;
	}

	private SessionState() {
		reset();
	}

	private boolean loaded;

	public void reset() {
		loaded = false;
	}

}
