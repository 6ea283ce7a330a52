package com.ixtefen.android.talktalk.widget;

/**
 * One scroll tick. It reposts itself every 20 ms, about 50 ticks a second, until its callbacks are
 * removed.
 */
class OfflineScrollRunnable implements Runnable  {
	final OfflineView view;

	OfflineScrollRunnable(final OfflineView view) {
		this.view = view;
	}

	@Override
	public void run() {
		// shift the loading image left step by step and start over once it has moved far enough
		view.offset -= OfflineView.SCROLL_STEP;
		view.matrix = view.backgroundView.getImageMatrix();
		// offset and the matrix move together by SCROLL_STEP. Once maxOffset is reached, reset
		// snaps the image back to its start.
		if (view.offset > view.maxOffset) {
			view.matrix.postTranslate(-OfflineView.SCROLL_STEP, 0);
		} else {
			view.offset = 0;
			view.matrix.reset();
		}
		view.backgroundView.setImageMatrix(view.matrix);
		view.backgroundView.invalidate();
		view.handler.postDelayed(view.scrollRunnable, 20);
	}
}
