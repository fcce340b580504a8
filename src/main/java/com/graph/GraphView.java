package com.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.graph.compatible.ScaleGestureDetector;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

/**
 * Base of the line graphs. It draws the grid and the axis labels of the visible part (the
 * viewport) and leaves the drawing of the points to the subclass.
 * X of every point is a day number (whole days since 1 January 1970), so the labels under the
 * graph show it as a date. Y 0 marks a day without a value: it is left out of the Y range.
 */
public abstract class GraphView extends View {
	/**
	 * One point: x is the day number, y the value, nachKonPer the period mark of that day (1 is
	 * the first day of a period).
	 */
	public static class GraphViewData {
		public final double valueX;
		public final double valueY;
		public final int nachKonPer;

		public GraphViewData(double x, double y, int nachKonPer) {
			this.valueX = x;
			this.valueY = y;
			this.nachKonPer = nachKonPer;
		}

		public double getX() {
			return valueX;
		}
	}

	private static final int NUM_LABELS = 5;

	/** Paint of the series; subclasses draw with it. */
	protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint gridPaint = new Paint();
	private final String title;
	private final ArrayList<GraphViewSeries> graphSeries = new ArrayList<GraphViewSeries>();
	private final float density;
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM");
	private final NumberFormat numberFormat = NumberFormat.getInstance();
	private double viewportStart;
	private double viewportSize;
	private boolean scalable;
	private ScaleGestureDetector scaleDetector;
	private float lastTouchX = -1;
	private float lastGraphwidth;

	public GraphView(Context context, String title) {
		super(context);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		this.title = title == null ? "" : title;
		density = context.getResources().getDisplayMetrics().density;

		paint.setColor(0xff0077CC);
		paint.setStrokeWidth(3 * density);
		labelPaint.setColor(Color.WHITE);
		labelPaint.setTextSize(12 * density);
		gridPaint.setColor(Color.LTGRAY);
		gridPaint.setStrokeWidth(1);
		// The day numbers are counted in UTC, so they are shown in UTC too.
		dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		numberFormat.setMaximumFractionDigits(2);
	}

	/**
	 * Draws the points of one series. x of a value maps to horstart + graphwidth * (x - minX) / diffX,
	 * y to border + graphheight - graphheight * (y - minY) / diffY.
	 */
	public abstract void drawSeries(Canvas canvas, GraphViewData[] values, float graphwidth, float graphheight, float border, double minX, double minY,
			double diffX, double diffY, float horstart);

	public void addSeries(GraphViewSeries series) {
		graphSeries.add(series);
		invalidate();
	}

	/**
	 * Shows x from start to start + size.
	 */
	public void setViewPort(double start, double size) {
		viewportStart = start;
		viewportSize = size;
		invalidate();
	}

	/**
	 * true lets the user zoom with two fingers and scroll with one.
	 */
	public void setScalable(boolean scalable) {
		this.scalable = scalable;
		if (scalable && scaleDetector == null) {
			scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
				@Override
				public boolean onScale(ScaleGestureDetector detector) {
					zoom(detector.getScaleFactor());
					return true;
				}
			});
		}
	}

	private double getDataMinX() {
		double min = Double.MAX_VALUE;
		for (GraphViewSeries s : graphSeries) {
			for (GraphViewData v : s.values) {
				min = Math.min(min, v.valueX);
			}
		}
		return min == Double.MAX_VALUE ? 0 : min;
	}

	private double getDataMaxX() {
		double max = -Double.MAX_VALUE;
		for (GraphViewSeries s : graphSeries) {
			for (GraphViewData v : s.values) {
				max = Math.max(max, v.valueX);
			}
		}
		return max == -Double.MAX_VALUE ? 0 : max;
	}

	private double getMinX() {
		return viewportSize > 0 ? viewportStart : getDataMinX();
	}

	private double getMaxX() {
		return viewportSize > 0 ? viewportStart + viewportSize : getDataMaxX();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		double minX = getMinX();
		double maxX = getMaxX();
		double diffX = maxX - minX;
		if (diffX <= 0) {
			diffX = 1;
		}

		// Y range of the visible values, days without a value (0) left out
		double minY = Double.MAX_VALUE;
		double maxY = -Double.MAX_VALUE;
		for (GraphViewSeries s : graphSeries) {
			for (GraphViewData v : s.values) {
				if (v.valueY != 0 && v.valueX >= minX && v.valueX <= maxX) {
					minY = Math.min(minY, v.valueY);
					maxY = Math.max(maxY, v.valueY);
				}
			}
		}
		if (minY == Double.MAX_VALUE) {
			minY = 0;
			maxY = 1;
		} else if (maxY == minY) {
			minY -= 1;
			maxY += 1;
		} else {
			double pad = (maxY - minY) / 10;
			minY -= pad;
			maxY += pad;
		}
		double diffY = maxY - minY;

		String[] verlabels = new String[NUM_LABELS];
		float labelWidth = 0;
		for (int i = 0; i < NUM_LABELS; i++) {
			verlabels[i] = numberFormat.format(maxY - diffY * i / (NUM_LABELS - 1));
			labelWidth = Math.max(labelWidth, labelPaint.measureText(verlabels[i]));
		}

		float textSize = labelPaint.getTextSize();
		float border = textSize * 2;
		float horstart = labelWidth + 8 * density;
		float graphheight = getHeight() - border - textSize * 2;
		float graphwidth = getWidth() - horstart - 12 * density;
		if (graphheight <= 0 || graphwidth <= 0) {
			return;
		}
		lastGraphwidth = graphwidth;

		if (title.length() > 0) {
			labelPaint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(title, horstart + graphwidth / 2, textSize * 1.2f, labelPaint);
		}

		// horizontal grid lines with the values on the left
		labelPaint.setTextAlign(Paint.Align.RIGHT);
		for (int i = 0; i < NUM_LABELS; i++) {
			float y = border + graphheight * i / (NUM_LABELS - 1);
			canvas.drawLine(horstart, y, horstart + graphwidth, y, gridPaint);
			canvas.drawText(verlabels[i], horstart - 4 * density, y + textSize / 3, labelPaint);
		}

		// vertical grid lines with the dates below; the first and last date stay inside the view
		for (int i = 0; i < NUM_LABELS; i++) {
			float x = horstart + graphwidth * i / (NUM_LABELS - 1);
			if (i == 0) {
				labelPaint.setTextAlign(Paint.Align.LEFT);
			} else if (i == NUM_LABELS - 1) {
				labelPaint.setTextAlign(Paint.Align.RIGHT);
			} else {
				labelPaint.setTextAlign(Paint.Align.CENTER);
			}
			canvas.drawLine(x, border, x, border + graphheight, gridPaint);
			long day = Math.round(minX + diffX * i / (NUM_LABELS - 1));
			canvas.drawText(dateFormat.format(new Date(day * 86400000L)), x, border + graphheight + textSize * 1.5f, labelPaint);
		}

		float radius = paint.getStrokeWidth() * 2;
		canvas.save();
		canvas.clipRect(horstart - radius, 0, horstart + graphwidth + radius, getHeight());
		for (GraphViewSeries s : graphSeries) {
			drawSeries(canvas, s.values, graphwidth, graphheight, border, minX, minY, diffX, diffY, horstart);
		}
		canvas.restore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!scalable) {
			return super.onTouchEvent(event);
		}
		scaleDetector.onTouchEvent(event);

		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				lastTouchX = event.getX();
				break;
			case MotionEvent.ACTION_MOVE:
				if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
					if (lastTouchX >= 0) {
						scroll(lastTouchX - event.getX());
					}
					lastTouchX = event.getX();
				} else {
					lastTouchX = -1;
				}
				break;
			default:
				// a finger added or lifted: the next move starts a new scroll
				lastTouchX = -1;
				break;
		}
		return true;
	}

	/**
	 * Moves the viewport by a distance in pixels, kept inside the data.
	 */
	private void scroll(float distance) {
		if (viewportSize <= 0 || lastGraphwidth <= 0) {
			return;
		}
		viewportStart += distance * viewportSize / lastGraphwidth;
		clampViewport();
		invalidate();
	}

	/**
	 * Narrows (factor over 1) or widens the viewport around its centre.
	 */
	private void zoom(float factor) {
		if (factor <= 0) {
			return;
		}
		double dataSize = getDataMaxX() - getDataMinX();
		if (viewportSize <= 0) {
			viewportStart = getDataMinX();
			viewportSize = dataSize;
		}
		double center = viewportStart + viewportSize / 2;
		viewportSize = Math.max(2, Math.min(dataSize, viewportSize / factor));
		viewportStart = center - viewportSize / 2;
		clampViewport();
		invalidate();
	}

	private void clampViewport() {
		double dataMinX = getDataMinX();
		double dataMaxX = getDataMaxX();
		if (viewportStart + viewportSize > dataMaxX) {
			viewportStart = dataMaxX - viewportSize;
		}
		if (viewportStart < dataMinX) {
			viewportStart = dataMinX;
		}
	}
}
