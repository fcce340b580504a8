package graphBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * Base of the graphs with one labelled entry per x step (the cycle and period bars). It draws the
 * grid and the values on the left for the visible part (the viewport) and leaves the entries
 * to the subclass. Y always starts at 0. Below the graph it keeps room for the entry labels,
 * which the subclass writes upright, one per entry.
 */
public abstract class GraphViewBar extends View {
	/**
	 * One entry: x its position, y its value, label the text under it. NachManth 1 marks the
	 * start of a month, which the subclasses draw as a vertical line.
	 */
	public static class GraphViewDataBar {
		public final double valueX;
		public final double valueY;
		public final String label;
		public final int NachManth;

		public GraphViewDataBar(double x, double y, String label, int nachManth) {
			this.valueX = x;
			this.valueY = y;
			this.label = label;
			this.NachManth = nachManth;
		}
	}

	private static final int NUM_LABELS = 5;

	/** Paint of the series; subclasses draw with it. */
	protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/** Paint of all texts; subclasses write their labels with it. */
	final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint gridPaint = new Paint();
	private final String title;
	private final ArrayList<GraphViewSeriesBar> graphSeries = new ArrayList<GraphViewSeriesBar>();
	final float density;
	private final NumberFormat numberFormat = NumberFormat.getInstance();
	private double viewportStart;
	private double viewportSize;
	private boolean scrollable;
	private float lastTouchX = -1;
	private float lastGraphwidth;

	public GraphViewBar(Context context, String title) {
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
		numberFormat.setMaximumFractionDigits(1);
	}

	/**
	 * Draws the entries of one series into the area from horstart to horstart + graphwidth and from
	 * border to border + graphheight, which shows x from minX to minX + diffX and y from minY to
	 * minY + diffY. The room below the area is for the entry labels.
	 */
	public abstract void drawSeries(Canvas canvas, GraphViewDataBar[] values, float graphwidth, float graphheight, float border, double minX, double minY,
			double diffX, double diffY, float horstart);

	public void addSeries(GraphViewSeriesBar series) {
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
	 * true lets the user move the viewport with one finger.
	 */
	public void setScrollable(boolean scrollable) {
		this.scrollable = scrollable;
	}

	private double getDataMinX() {
		double min = Double.MAX_VALUE;
		for (GraphViewSeriesBar s : graphSeries) {
			for (GraphViewDataBar v : s.values) {
				min = Math.min(min, v.valueX);
			}
		}
		return min == Double.MAX_VALUE ? 0 : min;
	}

	private double getDataMaxX() {
		double max = -Double.MAX_VALUE;
		for (GraphViewSeriesBar s : graphSeries) {
			for (GraphViewDataBar v : s.values) {
				max = Math.max(max, v.valueX);
			}
		}
		return max == -Double.MAX_VALUE ? 0 : max;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		double minX = viewportSize > 0 ? viewportStart : getDataMinX();
		double maxX = viewportSize > 0 ? viewportStart + viewportSize : getDataMaxX();
		double diffX = maxX - minX;
		if (diffX <= 0) {
			diffX = 1;
		}

		// Y runs from 0 to the highest visible value. Each entry fills the column from its x to
		// x + 1, so with a fractional start the entries just before minX and after maxX show in
		// part.
		double minY = 0;
		double maxY = 0;
		float labelsHeight = 0;
		for (GraphViewSeriesBar s : graphSeries) {
			for (GraphViewDataBar v : s.values) {
				if (v.valueX > minX - 1 && v.valueX < maxX + 1) {
					maxY = Math.max(maxY, v.valueY);
				}
				if (v.label != null) {
					labelsHeight = Math.max(labelsHeight, labelPaint.measureText(v.label));
				}
			}
		}
		if (maxY <= minY) {
			maxY = minY + 1;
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
		float graphheight = getHeight() - border - labelsHeight - 8 * density;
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

		canvas.save();
		canvas.clipRect(horstart, 0, horstart + graphwidth, getHeight());
		for (GraphViewSeriesBar s : graphSeries) {
			drawSeries(canvas, s.values, graphwidth, graphheight, border, minX, minY, diffX, diffY, horstart);
		}
		canvas.restore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!scrollable) {
			return super.onTouchEvent(event);
		}
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				lastTouchX = event.getX();
				break;
			case MotionEvent.ACTION_MOVE:
				if (event.getPointerCount() == 1) {
					if (lastTouchX >= 0) {
						scroll(lastTouchX - event.getX());
					}
					lastTouchX = event.getX();
				} else {
					lastTouchX = -1;
				}
				break;
			default:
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
		double dataMinX = getDataMinX();
		double dataMaxX = getDataMaxX();
		if (viewportStart + viewportSize > dataMaxX) {
			viewportStart = dataMaxX - viewportSize;
		}
		if (viewportStart < dataMinX) {
			viewportStart = dataMinX;
		}
		invalidate();
	}
}
