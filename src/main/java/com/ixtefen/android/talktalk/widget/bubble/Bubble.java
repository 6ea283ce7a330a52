/*
 * Base for sprites the animation thread moves and draws. The constructor copies position and
 * velocity into new points, and markAdded records when the bubble enters the live list.
 */
package com.ixtefen.android.talktalk.widget.bubble;

import android.graphics.Canvas;
import android.graphics.PointF;

public abstract class Bubble
{
	protected PointF position;
	protected PointF velocity;
	protected float offsetX, offsetY;

	protected long createdTime;

	public Bubble(final PointF pos, final PointF v)
	{
		position = new PointF(pos.x, pos.y);
		velocity = new PointF(v.x, v.y);
	}

	public void markAdded()
	{
		this.createdTime = System.currentTimeMillis();
	}

	public abstract void update(final long diff);

	public abstract void draw(final Canvas c);

	public abstract boolean isDone();
};
