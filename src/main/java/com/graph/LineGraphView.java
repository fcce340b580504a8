package com.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws each series as a line through its points. Days without a value (y 0) are skipped, so
 * the line joins the days on both sides of them. A day with nachKonPer 1 (first day of a period)
 * gets a vertical mark over the whole height.
 */
public class LineGraphView extends GraphView {
	private final Paint paintPeriod = new Paint();
	private boolean drawDataPoints;

	public LineGraphView(Context context, String title) {
		super(context, title);
		paintPeriod.setColor(0xFFFFFFFF);
		paintPeriod.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
	}

	/**
	 * @param drawDataPoints true to mark every point with a dot
	 */
	public void setDrawDataPoints(boolean drawDataPoints) {
		this.drawDataPoints = drawDataPoints;
		invalidate();
	}

	@Override
	public void drawSeries(Canvas canvas, GraphViewData[] values, float graphwidth, float graphheight, float border, double minX, double minY,
			double diffX, double diffY, float horstart) {
		float radius = paint.getStrokeWidth() * 1.5f;
		float lastX = 0;
		float lastY = 0;
		boolean hasLast = false;
		for (int i = 0; i < values.length; i++) {
			float x = horstart + (float) (graphwidth * (values[i].valueX - minX) / diffX);

			if (values[i].nachKonPer == 1) {
				canvas.drawLine(x, border, x, border + graphheight, paintPeriod);
			}

			if (values[i].valueY == 0) {
				continue;
			}
			float y = border + graphheight - (float) (graphheight * (values[i].valueY - minY) / diffY);

			if (hasLast) {
				canvas.drawLine(lastX, lastY, x, y, paint);
			}
			if (drawDataPoints) {
				canvas.drawCircle(x, y, radius, paint);
			}
			lastX = x;
			lastY = y;
			hasLast = true;
		}
	}
}
