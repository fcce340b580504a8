package wheel_lib;

import java.util.ArrayList;
import java.util.List;

import wheel_lib.adapters.WheelTextAdapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * A vertical picker wheel. It draws the item views of its adapter around the current item,
 * which sits in the highlighted centre row. Dragging, flinging or tapping an item moves the
 * current item.
 *
 * Position: the current item is drawn in the centre row moved down by scrollingOffset pixels.
 * Whenever the item next to it comes nearer to the centre, it becomes the current item, so
 * getCurrentItem() always returns the item nearest to the centre, also while it moves.
 */
public class WheelView extends View {
	/** Number of rows the wheel asks to show */
	private static final int VISIBLE_ITEMS = 5;
	/** Duration of an animated setCurrentItem, in ms */
	private static final int SCROLL_DURATION = 400;
	/** Duration of the move that puts the nearest item back in the centre row, in ms */
	private static final int JUSTIFY_DURATION = 200;
	/** Delay between two animation steps, in ms */
	private static final int FRAME_DELAY = 10;

	private static final int CENTER_COLOR = 0x2A3070C0;
	private static final int CENTER_LINE_COLOR = 0x80404040;
	private static final int[] SHADOW_COLORS = new int[] { 0xCCFFFFFF, 0x00FFFFFF };

	private WheelTextAdapter viewAdapter;
	private int currentItem = 0;
	private boolean isCyclic = false;

	// Height of one row; 0 until measured from an item view
	private int itemHeight = 0;
	// How far the current item is drawn below the centre row, in pixels
	private int scrollingOffset = 0;

	// True from the start of a drag, fling or animated move until the wheel has settled
	private boolean isScrollingPerformed = false;
	// True while animationStep is posted
	private boolean isAnimating = false;
	// True while the running animation is a fling, which stops at the ends of a non-cyclic wheel
	private boolean isFlinging = false;
	private int lastScrollerY;

	private Scroller scroller;
	private GestureDetector gestureDetector;
	private Handler handler;

	// Item views kept for reuse
	private List<View> spareViews = new ArrayList<View>();

	private Paint centerPaint;
	private Paint centerLinePaint;
	private GradientDrawable topShadow;
	private GradientDrawable bottomShadow;

	private List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
	private List<OnWheelClickedListener> clickingListeners = new ArrayList<OnWheelClickedListener>();

	public WheelView(Context context) {
		super(context);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		handler = new Handler(Looper.getMainLooper());
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, gestureListener);
		gestureDetector.setIsLongpressEnabled(false);

		centerPaint = new Paint();
		centerPaint.setColor(CENTER_COLOR);
		centerPaint.setStyle(Paint.Style.FILL);
		centerLinePaint = new Paint();
		centerLinePaint.setColor(CENTER_LINE_COLOR);
		centerLinePaint.setStyle(Paint.Style.STROKE);
		centerLinePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));

		topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, SHADOW_COLORS);
		bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, SHADOW_COLORS);
	}

	/**
	 * Sets the adapter that gives the items. Stops any movement; a current item past the new
	 * last item becomes the last item.
	 */
	public void setViewAdapter(WheelTextAdapter viewAdapter) {
		abortScrolling();
		this.viewAdapter = viewAdapter;
		spareViews.clear();
		itemHeight = 0;
		scrollingOffset = 0;
		int count = getItemsCount();
		if (count > 0 && currentItem >= count) {
			changeCurrentItem(count - 1);
		}
		requestLayout();
		invalidate();
	}

	/**
	 * @return the index of the item in the centre row
	 */
	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * Makes index the current item at once. See setCurrentItem(int, boolean).
	 */
	public void setCurrentItem(int index) {
		setCurrentItem(index, false);
	}

	/**
	 * Makes index the current item. An index outside the items wraps round on a cyclic wheel
	 * and is clamped to the first or last item otherwise. Without an adapter, or with an empty
	 * one, nothing happens.
	 * @param animated true scrolls the wheel to the item (a cyclic wheel takes the shorter way
	 * round), telling the scrolling listeners and the changing listeners of every item passed;
	 * false jumps there and tells the changing listeners once
	 */
	public void setCurrentItem(int index, boolean animated) {
		int count = getItemsCount();
		if (count == 0) {
			return;
		}
		if (index < 0 || index >= count) {
			if (isCyclic) {
				index = floorMod(index, count);
			} else {
				index = Math.max(0, Math.min(count - 1, index));
			}
		}

		// Animation needs a laid out wheel; before that it jumps.
		int height = getItemHeight();
		if (animated && height > 0 && getHeight() > 0) {
			int items = index - currentItem;
			if (isCyclic) {
				items = floorMod(items, count);
				if (items > count / 2) {
					items -= count;
				}
			}
			int distance = -(items * height + scrollingOffset);
			if (distance != 0) {
				startAnimatedScroll(distance, SCROLL_DURATION);
			}
		} else {
			abortScrolling();
			scrollingOffset = 0;
			if (index != currentItem) {
				changeCurrentItem(index);
			}
			invalidate();
		}
	}

	/**
	 * A cyclic wheel follows its last item with the first one, so it scrolls round without end.
	 */
	public void setCyclic(boolean isCyclic) {
		this.isCyclic = isCyclic;
		invalidate();
	}

	/**
	 * Sets the interpolator of animated moves (setCurrentItem with animation and the settling
	 * after a drag or fling).
	 */
	public void setInterpolator(Interpolator interpolator) {
		abortScrolling();
		scroller = new Scroller(getContext(), interpolator);
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public void addClickingListener(OnWheelClickedListener listener) {
		clickingListeners.add(listener);
	}

	private int getItemsCount() {
		return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
	}

	private void changeCurrentItem(int index) {
		int old = currentItem;
		currentItem = index;
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, old, index);
		}
	}

	// ---------------------------------------------------------------- item views

	/**
	 * Gets the view of an item from the adapter, reusing a spare view. Give it back with
	 * releaseItemView.
	 */
	private View obtainItemView(int index) {
		View cached = spareViews.isEmpty() ? null : spareViews.remove(spareViews.size() - 1);
		View view = viewAdapter.getItem(index, cached, null);
		if (view == null && cached != null) {
			spareViews.add(cached);
		}
		return view;
	}

	private void releaseItemView(View view) {
		spareViews.add(view);
	}

	/**
	 * Measures an item view: exactly width wide when width is positive, otherwise as wide as
	 * it wants; always as high as it wants.
	 */
	private void measureItemView(View view, int width) {
		int widthSpec = width > 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		view.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
	}

	/**
	 * @return the height of one row, measured from the current item's view; 0 without items
	 */
	private int getItemHeight() {
		if (itemHeight == 0 && getItemsCount() > 0) {
			View view = obtainItemView(Math.min(currentItem, getItemsCount() - 1));
			if (view != null) {
				measureItemView(view, getWidth() - getPaddingLeft() - getPaddingRight());
				itemHeight = view.getMeasuredHeight();
				releaseItemView(view);
			}
		}
		return itemHeight;
	}

	/**
	 * @return the widest natural width among the first, the last and the items round the
	 * current one
	 */
	private int getItemsWidth() {
		int count = getItemsCount();
		int width = 0;
		if (count == 0) {
			return 0;
		}
		List<Integer> indexes = new ArrayList<Integer>();
		indexes.add(0);
		indexes.add(count - 1);
		for (int i = currentItem - VISIBLE_ITEMS / 2; i <= currentItem + VISIBLE_ITEMS / 2; i++) {
			if (i >= 0 && i < count) {
				indexes.add(i);
			}
		}
		for (int index : indexes) {
			View view = obtainItemView(index);
			if (view != null) {
				measureItemView(view, 0);
				width = Math.max(width, view.getMeasuredWidth());
				releaseItemView(view);
			}
		}
		return width;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int width;
		if (widthMode == MeasureSpec.EXACTLY) {
			width = widthSize;
		} else {
			width = Math.max(getItemsWidth() + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth());
			if (widthMode == MeasureSpec.AT_MOST) {
				width = Math.min(width, widthSize);
			}
		}

		itemHeight = 0;
		int itemsWidth = width - getPaddingLeft() - getPaddingRight();
		if (getItemsCount() > 0) {
			View view = obtainItemView(Math.min(currentItem, getItemsCount() - 1));
			if (view != null) {
				measureItemView(view, itemsWidth);
				itemHeight = view.getMeasuredHeight();
				releaseItemView(view);
			}
		}
		int height = Math.max(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(),
				getSuggestedMinimumHeight());
		setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (w != oldw) {
			itemHeight = 0;
		}
	}

	/**
	 * @return the top of the centre row
	 */
	private int getCenterTop() {
		int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
		return getPaddingTop() + (contentHeight - getItemHeight()) / 2;
	}

	// ---------------------------------------------------------------- drawing

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getItemsCount();
		int height = getItemHeight();
		if (count > 0 && height > 0) {
			drawItems(canvas, count, height);
			drawShadows(canvas);
		}
		drawCenter(canvas, height);
	}

	private void drawItems(Canvas canvas, int count, int height) {
		int left = getPaddingLeft();
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
		int centerTop = getCenterTop();
		// rows above and below the centre that can be (partly) on screen
		int range = contentHeight / (2 * height) + 2 + Math.abs(scrollingOffset) / height;

		canvas.save();
		canvas.clipRect(left, getPaddingTop(), left + width, getPaddingTop() + contentHeight);
		for (int k = -range; k <= range; k++) {
			int index = currentItem + k;
			if (isCyclic) {
				index = floorMod(index, count);
			} else if (index < 0 || index >= count) {
				continue;
			}
			int top = centerTop + k * height + scrollingOffset;
			if (top + height < 0 || top > getHeight()) {
				continue;
			}
			View view = obtainItemView(index);
			if (view == null) {
				continue;
			}
			measureItemView(view, width);
			view.layout(0, 0, width, height);
			canvas.save();
			canvas.translate(left, top);
			view.draw(canvas);
			canvas.restore();
			releaseItemView(view);
		}
		canvas.restore();
	}

	/**
	 * Fades the rows at the top and at the bottom.
	 */
	private void drawShadows(Canvas canvas) {
		int shadowHeight = (getHeight() - getItemHeight()) / 2;
		if (shadowHeight <= 0) {
			return;
		}
		topShadow.setBounds(0, 0, getWidth(), shadowHeight);
		topShadow.draw(canvas);
		bottomShadow.setBounds(0, getHeight() - shadowHeight, getWidth(), getHeight());
		bottomShadow.draw(canvas);
	}

	/**
	 * Highlights the centre row, which holds the current item.
	 */
	private void drawCenter(Canvas canvas, int height) {
		if (height <= 0) {
			return;
		}
		int top = getCenterTop();
		canvas.drawRect(0, top, getWidth(), top + height, centerPaint);
		canvas.drawLine(0, top, getWidth(), top, centerLinePaint);
		canvas.drawLine(0, top + height, getWidth(), top + height, centerLinePaint);
	}

	// ---------------------------------------------------------------- touch and scrolling

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || getItemsCount() == 0) {
			return true;
		}
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			// Keeps a scrolling parent from taking the drag.
			ViewParent parent = getParent();
			if (parent != null) {
				parent.requestDisallowInterceptTouchEvent(true);
			}
		}
		gestureDetector.onTouchEvent(event);
		if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !isAnimating) {
			// No fling and no animated move from a click listener: settle on the nearest item.
			justify();
		}
		return true;
	}

	private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
		@Override
		public boolean onDown(MotionEvent e) {
			// Catches a moving wheel; it keeps counting as scrolling until it settles again.
			stopAnimation();
			return true;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			startScrolling();
			doScroll(Math.round(-distanceY), true);
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			startScrolling();
			stopAnimation();
			lastScrollerY = 0;
			scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
			isFlinging = true;
			startAnimation();
			return true;
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			int height = getItemHeight();
			if (height <= 0) {
				return false;
			}
			int rows = (int) Math.floor((e.getY() - getCenterTop() - scrollingOffset) / (float) height);
			int index = currentItem + rows;
			int count = getItemsCount();
			if (isCyclic) {
				index = floorMod(index, count);
			} else if (index < 0 || index >= count) {
				return false;
			}
			for (OnWheelClickedListener listener : clickingListeners) {
				listener.onItemClicked(WheelView.this, index);
			}
			return true;
		}
	};

	/**
	 * Moves the items by dy pixels (positive moves them down, towards earlier items), making
	 * the item nearest to the centre row the current one.
	 * @param clamp true stops a non-cyclic wheel with its first or last item in the centre row;
	 * false lets the items go past it (an overshooting animation comes back)
	 * @return true when clamp stopped the move
	 */
	private boolean doScroll(int dy, boolean clamp) {
		int count = getItemsCount();
		int height = getItemHeight();
		if (count == 0 || height == 0) {
			return true;
		}
		// pos is index * height when that item is exactly in the centre row
		int pos = currentItem * height - scrollingOffset - dy;
		boolean clamped = false;
		int item;
		if (isCyclic) {
			item = floorDiv(pos + height / 2, height);
			int wrapped = floorMod(item, count);
			pos += (wrapped - item) * height;
			item = wrapped;
		} else {
			int max = (count - 1) * height;
			if (clamp && pos < 0) {
				pos = 0;
				clamped = true;
			} else if (clamp && pos > max) {
				pos = max;
				clamped = true;
			}
			item = Math.max(0, Math.min(count - 1, floorDiv(pos + height / 2, height)));
		}
		scrollingOffset = item * height - pos;
		if (item != currentItem) {
			changeCurrentItem(item);
		}
		invalidate();
		return clamped;
	}

	private void startScrolling() {
		if (!isScrollingPerformed) {
			isScrollingPerformed = true;
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingStarted(this);
			}
		}
	}

	private void finishScrolling() {
		if (isScrollingPerformed) {
			isScrollingPerformed = false;
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingFinished(this);
			}
		}
		invalidate();
	}

	/**
	 * Moves the items by distance pixels (see doScroll) in duration ms with the interpolator.
	 */
	private void startAnimatedScroll(int distance, int duration) {
		stopAnimation();
		startScrolling();
		lastScrollerY = 0;
		scroller.startScroll(0, 0, 0, distance, duration);
		isFlinging = false;
		startAnimation();
	}

	/**
	 * Puts the nearest item back in the centre row, or ends the scrolling when it is there.
	 */
	private void justify() {
		if (scrollingOffset != 0) {
			startAnimatedScroll(-scrollingOffset, JUSTIFY_DURATION);
		} else {
			finishScrolling();
		}
	}

	private void startAnimation() {
		isAnimating = true;
		handler.removeCallbacks(animationStep);
		handler.post(animationStep);
	}

	private void stopAnimation() {
		scroller.forceFinished(true);
		handler.removeCallbacks(animationStep);
		isAnimating = false;
	}

	/**
	 * Stops any movement where it is and tells the scrolling listeners it has finished.
	 */
	private void abortScrolling() {
		stopAnimation();
		finishScrolling();
	}

	private final Runnable animationStep = new Runnable() {
		@Override
		public void run() {
			boolean going = scroller.computeScrollOffset();
			int y = scroller.getCurrY();
			int delta = y - lastScrollerY;
			lastScrollerY = y;
			boolean clamped = false;
			if (delta != 0) {
				clamped = doScroll(delta, isFlinging);
			}
			if (going && !clamped) {
				handler.postDelayed(this, FRAME_DELAY);
			} else {
				stopAnimation();
				justify();
			}
		}
	};

	// Math.floorMod and Math.floorDiv need API 24; the app starts at API 21.
	private static int floorMod(int a, int b) {
		int m = a % b;
		return m < 0 ? m + b : m;
	}

	private static int floorDiv(int a, int b) {
		return (a - floorMod(a, b)) / b;
	}
}
