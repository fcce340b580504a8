package com.circlemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Lays its children out evenly on a circle, the first one at the top. Dragging a finger turns
 * the circle; when the finger is lifted the circle snaps so that the nearest child stands at the
 * top, and that child becomes the selected item. A tap on a child reports a click on it.
 * The listeners get the child, its index, its id and its name (getName of a CircleImageView,
 * null for other views).
 */
public class CircleLayout extends ViewGroup {
	public interface OnItemSelectedListener {
		void onItemSelected(View view, int position, long id, String name);
	}

	public interface OnItemClickListener {
		void onItemClick(View view, int position, long id, String name);
	}

	private static final float TOP = 270;

	private OnItemSelectedListener onItemSelectedListener;
	private OnItemClickListener onItemClickListener;
	/** Index of the child at the top. */
	private int selected = 0;
	/** Angle of the first child in degrees, clockwise from the right; 270 is the top. */
	private float angle = TOP;
	private final int touchSlop;
	private float downX, downY;
	private float lastTouchAngle;
	private boolean moved;

	public CircleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
		this.onItemSelectedListener = onItemSelectedListener;
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	/**
	 * @return the child at the top, or null without children
	 */
	public View getSelectedItem() {
		return getChildAt(selected);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		setMeasuredDimension(width, height);

		// a child keeps its layout_width/height; wrap_content is at most a quarter of the circle
		int childSpec = MeasureSpec.makeMeasureSpec(Math.min(width, height) / 4, MeasureSpec.AT_MOST);
		for (int i = 0; i < getChildCount(); i++) {
			measureChild(getChildAt(i), childSpec, childSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int count = getChildCount();
		if (count == 0) {
			return;
		}
		float centreX = (r - l) / 2f;
		float centreY = (b - t) / 2f;
		float radius = Math.min(r - l, b - t) / 2f - Math.min(r - l, b - t) / 8f;

		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			double childAngle = Math.toRadians(angle + 360f * i / count);
			int x = Math.round(centreX + radius * (float) Math.cos(childAngle));
			int y = Math.round(centreY + radius * (float) Math.sin(childAngle));
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			child.layout(x - w / 2, y - h / 2, x - w / 2 + w, y - h / 2 + h);
		}
	}

	private float touchAngle(float x, float y) {
		return (float) Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downX = event.getX();
				downY = event.getY();
				lastTouchAngle = touchAngle(downX, downY);
				moved = false;
				return true;
			case MotionEvent.ACTION_MOVE:
				if (!moved && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
					moved = true;
				}
				if (moved) {
					float touchAngle = touchAngle(event.getX(), event.getY());
					angle = normalize(angle + touchAngle - lastTouchAngle);
					lastTouchAngle = touchAngle;
					requestLayout();
				}
				return true;
			case MotionEvent.ACTION_UP:
				if (moved) {
					snapToTop();
				} else {
					View child = childAt(event.getX(), event.getY());
					if (child != null && onItemClickListener != null) {
						int position = indexOfChild(child);
						onItemClickListener.onItemClick(child, position, child.getId(), nameOf(child));
					}
				}
				return true;
			case MotionEvent.ACTION_CANCEL:
				if (moved) {
					snapToTop();
				}
				return true;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Turns the circle so that the child nearest to the top stands there and selects it.
	 */
	private void snapToTop() {
		int count = getChildCount();
		if (count == 0) {
			return;
		}
		int nearest = 0;
		float nearestTurn = 360;
		for (int i = 0; i < count; i++) {
			float turn = normalize(TOP - (angle + 360f * i / count));
			if (turn > 180) {
				turn -= 360;
			}
			if (Math.abs(turn) < Math.abs(nearestTurn)) {
				nearestTurn = turn;
				nearest = i;
			}
		}
		angle = normalize(angle + nearestTurn);
		requestLayout();

		if (nearest != selected) {
			selected = nearest;
			View child = getChildAt(selected);
			if (onItemSelectedListener != null) {
				onItemSelectedListener.onItemSelected(child, selected, child.getId(), nameOf(child));
			}
		}
	}

	private View childAt(float x, float y) {
		for (int i = getChildCount() - 1; i >= 0; i--) {
			View child = getChildAt(i);
			if (child.getVisibility() == VISIBLE && x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
				return child;
			}
		}
		return null;
	}

	private static String nameOf(View child) {
		return child instanceof CircleImageView ? ((CircleImageView) child).getName() : null;
	}

	/**
	 * @return the angle in [0, 360)
	 */
	private static float normalize(float degrees) {
		degrees %= 360;
		return degrees < 0 ? degrees + 360 : degrees;
	}
}
