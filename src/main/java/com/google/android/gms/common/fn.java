/*
 * Passes its byte array to i.bc and overrides b() to return i.a_2.a on an empty string.
 */
package com.google.android.gms.common;

final class fn extends i.bc {

	fn(byte[] bytes) {
		super(bytes);
	}

	@Override
	protected byte[] b() {
		return i.a_2.a("");
	}

}
