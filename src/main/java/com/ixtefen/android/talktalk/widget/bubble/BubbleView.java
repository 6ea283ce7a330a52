/*
 * Shows short-lived bubble sprites rising over other content on a transparent SurfaceView.
 * spawnBubble builds a BubbleSprite from one of twenty precomputed start setups and puts it on a
 * bounded pending queue. AnimationThread moves pending bubbles into the live list, then updates
 * and draws them. When at most one bubble remains, the thread posts spawnTask with a random 3 to 7
 * second delay, so bubbles keep appearing while running stays true. The thread starts once the
 * surface exists and running is false; surfaceDestroyed or stop ends it and cancels a posted
 * spawn.
 */
package com.ixtefen.android.talktalk.widget.bubble;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class BubbleView extends SurfaceView implements SurfaceHolder.Callback
{

	/**
	 * Sprite that drifts by its velocity, fades its alpha linearly from 255 toward 0 over its
	 * duration, and grows then shrinks; update computes the drawing rect and draw only paints it,
	 * and the thread always updates before it draws.
	 */
	public class BubbleSprite extends Bubble
	{
		protected int alpha;
		/**
		 * width and height are in 1/60 units of bubbleWidth (see scale), so 60 means the full
		 * capped bubble width.
		 */
		protected int width = 1;
		protected int height = 1;
		int phase = 0;
		private long duration;
		private long elapsed = 0;
		private Rect bounds;
		private Bitmap bitmap;

		public BubbleSprite(final PointF pos, final PointF v, final Bitmap bitmap, long duration)
		{
			super(pos, v);
			this.offsetX = 0;
			this.offsetY = 0;
			this.bitmap = bitmap;
			this.duration = duration;
			this.bounds = new Rect(0, 0, 0, 0);
		}

		@Override
		public void update(final long diff)
		{
			float dt = diff / 1000.0f;
			position.offset(velocity.x * dt, velocity.y * dt);

			elapsed += diff;
			// Example: with duration 4000 and elapsed 2000, the fade term is 510000 / 4000 = 127
			// by integer division, so alpha is 128.
			alpha = 255 - (int) ((elapsed * 255) / duration);

			/** grow until 500 ms, then slow down and shrink until 700 ms */
			if (phase == 0 && elapsed > 500)
			{
				phase++;
				velocity.y *= 0.4f;
			}
			else if (phase == 1 && elapsed > 700)
			{
				phase++;
			}
			if (phase == 0)
			{
				// Growth is 3/16 unit per millisecond with integer math, so a 16 ms frame adds 3
				// units and a delta under 6 ms adds nothing.
				int scale_diff = ((int) diff) * 3 / 16;
				width += scale_diff;
				height += scale_diff;
			}
			else if (phase == 1)
			{
				// During the 500 to 700 ms window the sprite shrinks by 1/16 unit per ms, about 12
				// units in total; after that its size stays fixed.
				int scale_diff = ((int) diff) * 1 / 16;
				width -= scale_diff;
				height -= scale_diff;
			}
			int w = BubbleView.this.scale(width);
			int hw = w / 2;
			int h = BubbleView.this.scale(height);
			// The bounds centre the scaled bitmap on position and are computed before the edge
			// check below, so a bounce shows in the drawn rect only on the next frame.
			bounds.left = (int) position.x - hw;
			bounds.right = bounds.left + w;
			bounds.top = (int) position.y - h / 2;
			bounds.bottom = bounds.top + h;

			/** bounce off the left and right edges */
			if (position.x + hw > BubbleView.canvasWidth)
			{
				position.x = BubbleView.canvasWidth - hw;
				velocity.x = -velocity.x;
			}
			else if (position.x - hw < 0)
			{
				position.x = hw;
				velocity.x = -velocity.x;
			}
		}

		@Override
		public void draw(final Canvas c)
		{
			// paint is shared by all sprites, so each sprite sets its alpha just before it draws.
			paint.setAlpha(this.alpha);
			c.drawBitmap(bitmap, null, bounds, paint);
		}

		@Override
		public boolean isDone()
		{
			return elapsed >= duration;
		}
	}

	/**
	 * bubbles and expiredBubbles are touched only by the animation thread; other threads hand
	 * bubbles over through pendingBubbles.
	 */
	List<Bubble> bubbles = new ArrayList<Bubble>();
	ArrayList<Bubble> expiredBubbles = new ArrayList<Bubble>();
	Random random = new Random();
	/**
	 * Handoff queue into the animation thread. spawnBubble synchronizes on it so the size check
	 * and the add stay together, which keeps it at no more than maxPending entries.
	 */
	final BlockingQueue<Bubble> pendingBubbles = new LinkedBlockingQueue<Bubble>();
	/**
	 * True while no delayed spawnTask is posted; the thread clears it when posting one, and
	 * SpawnTask or stop sets it back.
	 */
	volatile boolean spawnIdle = true;

	private int bubbleWidth;

	/**
	 * Static, so all BubbleView instances share the width set by the most recent startThread.
	 */
	protected static float canvasWidth = 0;

	/** constants */
	final int maxBubbles = 20;
	private final int maxPending = 10;

	private Bitmap bubbleBlue;
	private Bitmap bubbleYellow;
	private Bitmap bubblePink;

	private Bitmap[] bubbleBitmaps = new Bitmap[3];
	private int durations[];
	private PointF[] startPositions;
	private PointF[] velocities;
	private Paint paint;

	private Thread thread;

	Runnable spawnTask;

	public BubbleView(Context context)
	{
		super(context);
		durations = new int[maxBubbles];
		startPositions = new PointF[maxBubbles];
		velocities = new PointF[maxBubbles];
		paint = new Paint();
		spawnTask = new SpawnTask(this);
		setup(context);
	}

	public BubbleView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		durations = new int[maxBubbles];
		startPositions = new PointF[maxBubbles];
		velocities = new PointF[maxBubbles];
		paint = new Paint();
		spawnTask = new SpawnTask(this);
		setup(context);
	}

	public BubbleView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		durations = new int[maxBubbles];
		startPositions = new PointF[maxBubbles];
		velocities = new PointF[maxBubbles];
		paint = new Paint();
		spawnTask = new SpawnTask(this);
		setup(context);
	}

	private void setup(Context context)
	{
		Resources res = context.getResources();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);

		bubbleBlue = BitmapFactory.decodeResource(res, R.drawable.bubble_blue_icon);
		bubbleYellow = BitmapFactory.decodeResource(res, R.drawable.bubble_yellow_icon);
		bubblePink = BitmapFactory.decodeResource(res, R.drawable.bubble_pink_icon);

		// Bubble size is the blue bitmap's width capped at 30 dp, and every sprite size scales
		// from it.
		bubbleWidth = Math.min(bubbleBlue.getWidth(), ScreenUtil.dpToPx(30));

		bubbleBitmaps[0] = bubbleBlue;
		bubbleBitmaps[1] = bubbleYellow;
		bubbleBitmaps[2] = bubblePink;

		// Drawing above the window with a translucent surface lets the cleared canvas show
		// whatever lies behind the view.
		setZOrderOnTop(true);
		setBackgroundColor(0x00000000);

		holder = getHolder();
		holder.setFormat(PixelFormat.TRANSLUCENT);
		holder.addCallback(this);
	}

	/** sizes are in 1/60 of the bubble width */
	private int scale(int i)
	{
		// Example: with bubbleWidth 90 px, scale(60) is 90 and scale(30) is 45.
		return bubbleWidth * i / 60;
	}

	volatile boolean running = false;
	private SurfaceHolder holder;
	private boolean surfaceReady;
	long lastFrameTime;

	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		surfaceReady = true;
		startThread();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		surfaceReady = false;
		stop();
	}

	private void startThread()
	{
		// A second call while the thread runs is ignored; without a surface, surfaceCreated starts
		// the thread later.
		if (running)
		{
			return;
		}
		if (surfaceReady)
		{
			running = true;
			// The width is read only here, at thread start; surfaceChanged leaves it unchanged.
			canvasWidth = getWidth();

			thread = new AnimationThread(this);
			thread.start();
		}
	}

	public void start()
	{
		startThread();
		spawnBubble();
	}

	public void stop()
	{
		if (running)
		{
			running = false;
			// interrupt wakes the thread from sleep or take, and the InterruptedException handler
			// there also clears running.
			if (thread != null && thread.isAlive())
			{
				thread.interrupt();
				thread = null;
			}
		}

		// Cancels a posted spawnTask so it cannot fire after stop, and resets spawnIdle so the
		// next run can post again.
		if (!spawnIdle)
		{
			removeCallbacks(spawnTask);
			spawnIdle = true;
		}
	}

	private boolean initialized = false;

	public void spawnBubble()
	{
		if (!isEnabled())
			return;
		// The start setups are built once, on the first spawn, from the measured size at that
		// moment; a later resize does not change them.
		if (!initialized)
		{
			float x = getMeasuredWidth() / 2;
			float y = getMeasuredHeight() - ScreenUtil.dpToPx(15);
			float vx = ScreenUtil.dpToPx(25);
			for (int i = 0; i < maxBubbles; i++)
			{
				int d = random.nextInt(1500) + 3500;
				durations[i] = d;
				startPositions[i] = new PointF(x, y);
				// The vertical speed is upward and sized from the travel height; d / 1000 is
				// integer division, so for d = 4200 and y = 800 it is -800 / 4 * 1.6 = -320 px/s.
				// The horizontal speed ranges from 0 up to 25 dp/s rightward.
				velocities[i] = new PointF(random.nextFloat() * vx, -y / (d / 1000) * 1.6f);
			}
			initialized = true;
		}

		int index = random.nextInt(maxBubbles);
		// The colour is chosen by index % 3, so each setup always uses the same bitmap.
		Bubble bubble = new BubbleSprite(startPositions[index], velocities[index], bubbleBitmaps[index % 3],
				durations[index]);

		synchronized (pendingBubbles)
		{
			// When the queue already holds maxPending bubbles, the new bubble is dropped.
			if (pendingBubbles.size() < maxPending)
			{
				pendingBubbles.add(bubble);
				if (!running)
				{
					startThread();
				}
			}
		}
	}
}
