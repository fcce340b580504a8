package graphBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws each entry as a bar with its value above it and its label under it. The viewport from
 * minX to minX + diffX holds diffX + 1 equal columns, one per whole x, so with a viewport of
 * (1, 10) the entries 1 to 11 are visible. Entries with value 0 get no bar.
 */
public class BarGraphViewBar extends GraphViewBar {
	private final Paint paintMonth = new Paint();

	public BarGraphViewBar(Context context, String title) {
		super(context, title);
		paintMonth.setColor(0xFFFFFFFF);
	}

	@Override
	public void drawSeries(Canvas canvas, GraphViewDataBar[] values, float graphwidth, float graphheight, float border, double minX, double minY,
			double diffX, double diffY, float horstart) {
		float columnWidth = (float) (graphwidth / (diffX + 1));
		float gap = columnWidth / 8;
		float bottom = border + graphheight;
		float textSize = labelPaint.getTextSize();

		for (int i = 0; i < values.length; i++) {
			float left = horstart + (float) ((values[i].valueX - minX) * columnWidth);
			float centre = left + columnWidth / 2;

			if (values[i].NachManth == 1) {
				canvas.drawLine(left, border, left, bottom, paintMonth);
			}

			if (values[i].valueY > minY) {
				float top = bottom - (float) (graphheight * (values[i].valueY - minY) / diffY);
				canvas.drawRect(left + gap, top, left + columnWidth - gap, bottom, paint);

				labelPaint.setTextAlign(Paint.Align.CENTER);
				canvas.drawText(numberText(values[i].valueY), centre, top - textSize / 3, labelPaint);
			}

			if (values[i].label != null && values[i].label.length() > 0) {
				// written upwards, its end just under the bar
				canvas.save();
				canvas.rotate(-90, centre, bottom);
				labelPaint.setTextAlign(Paint.Align.RIGHT);
				canvas.drawText(values[i].label, centre - 4 * density, bottom + textSize / 3, labelPaint);
				canvas.restore();
			}
		}
	}

	private static String numberText(double value) {
		if (value == Math.rint(value)) {
			return String.valueOf((long) value);
		}
		return String.valueOf(value);
	}
}
