/*
 * Callable that stops the target's AV context and always returns null.
 */
package com.ixtefen.android.tencent.activity;

import java.util.concurrent.Callable;

class PauseCallable implements Callable<Object> {

	final AvStreamManager target;

	PauseCallable(AvStreamManager target){
		this.target = target;
	}

	@Override
	public Object call() {
		target.stopAvContext();
		return null;
	}

}
