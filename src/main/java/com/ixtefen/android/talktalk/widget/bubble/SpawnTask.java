/*
 * Delayed callback that, while the view runs, spawns one bubble and marks spawning idle again.
 */
package com.ixtefen.android.talktalk.widget.bubble;

class SpawnTask implements Runnable
{
	final BubbleView view;

	SpawnTask(final BubbleView v)
	{
		view = v;
	}

	@Override
	public void run()
	{
		if (view.running)
		{
			view.spawnBubble();
			view.spawnIdle = true;
		}
	}
}
