/*
 * Drives a BubbleView's frame loop on its own thread. Each pass advances every live bubble by the
 * milliseconds since the last frame, drops finished ones, clears and redraws the surface, then
 * moves queued bubbles into the live list up to the view's cap. It reads and writes the view's
 * package-private fields directly, and it ends when running goes false or the thread is
 * interrupted.
 */
package com.ixtefen.android.talktalk.widget.bubble;

import android.graphics.Canvas;
import android.graphics.PorterDuff;

class AnimationThread extends Thread
{
	final BubbleView view;

	AnimationThread(final BubbleView v)
	{
		super();
		view = v;
	}

	@Override
	public void run()
	{
		view.lastFrameTime = System.currentTimeMillis();
		while (view.running)
		{
			long loopStartTime = System.currentTimeMillis();
			long diff = loopStartTime - view.lastFrameTime;

			for (Bubble bubble : view.bubbles)
			{
				if (!bubble.isDone())
				{
					bubble.update(diff);
					if (bubble.isDone())
					{
						/** remove expired frame */
						view.expiredBubbles.add(bubble);
					}
				}
				else
				{
					view.expiredBubbles.add(bubble);
				}
			}

			// Finished bubbles are collected first and removed here, because removing from the
			// list inside the for-each loop would throw ConcurrentModificationException.
			view.bubbles.removeAll(view.expiredBubbles);

			view.expiredBubbles.clear();
			view.lastFrameTime = loopStartTime;

			Canvas c = view.getHolder().lockCanvas();

			if (!isInterrupted() && c != null)
			{
				c.drawColor(0xffffffff, PorterDuff.Mode.CLEAR);
				for (Bubble bubble : view.bubbles)
				{
					bubble.draw(c);
				}
			}

			if (c != null)
			{
				view.getHolder().unlockCanvasAndPost(c);
			}

			synchronized (view.pendingBubbles)
			{
				while (view.pendingBubbles.size() > 0 && view.bubbles.size() < view.maxBubbles)
				{
					Bubble bubble = view.pendingBubbles.poll();
					bubble.markAdded();
					view.bubbles.add(bubble);
				}

				if (view.bubbles.size() <= 1 && view.spawnIdle == true)
				{
					view.spawnIdle = false;
					view.postDelayed(view.spawnTask, view.random.nextInt(4000) + 3000);
				}
			}

			try
			{
				if (view.bubbles.size() != 0)
				{
					sleep(8);
				}
				else
				{
					// With nothing live, take() blocks until spawnBubble queues a bubble, and
					// lastFrameTime is reset so the wait is not counted as elapsed animation time.
					Bubble bubble = view.pendingBubbles.take();
					view.lastFrameTime = System.currentTimeMillis();
					bubble.markAdded();
					view.bubbles.add(bubble);
				}
			}
			catch (InterruptedException e)
			{
				view.running = false;
			}

		}
	}
}
