/*
 * Draws a data series as a line graph: each value is scaled from data units into the pixel box the
 * caller passes, and consecutive points above the bottom edge are joined by segments with a
 * gradient fill, a dot and a value label. An optional first pass shades the area under the line
 * with dense vertical strokes. Gradient colours depend on page_graph.Them, and once a label has
 * been drawn the inherited line paint is set to a fixed colour.
 */
package graphBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;

import com.calririo.diary.page_graph;

public class LineGraphViewBar extends GraphViewBar {
	private final Paint paintBackground = new Paint();
	/**
	 * Off by default, so the strip fill in drawSeries runs only after setDrawBackground(true).
	 */
	private boolean drawBackground;

	/**
	 * draw lines
	 */
	@Override
	public void drawSeries(Canvas canvas, GraphViewDataBar[] values, float graphwidth, float graphheight, float border, double minX, double minY,
                           double diffX, double diffY, float horstart) {
		// draw background
		double lastEndY = 0;
		double lastEndX = 0;

		if (drawBackground) {
			float startY = graphheight + border;
			for (int i = 0; i < values.length; i++) {
				double valY = values[i].valueY - minY;
				double ratY = valY / diffY;
				double y = graphheight * ratY;

				double valX = values[i].valueX - minX;
				double ratX = valX / diffX;
				double x = graphwidth * ratX;

				// Scaling example: graphheight 200, border 20, minY 0, diffY 10 and valueY 5 give
				// y 100 and endY 20-100+200+2 = 122, so larger values sit higher on screen; this
				// pass sits 2 px lower than the line pass.
				float endX = (float) x + (horstart + 1);
				float endY = (float) (border - y) + graphheight + 2;

				if (i > 0) {
					// fill space between last and current point
					double spaceWidth = endX - lastEndX;
					// Strips are about 3 px apart: a 30 px gap gives numSpace 11, and xi from 0 to
					// 10 steps spaceX 3 px at a time while spaceY is interpolated linearly, so the
					// 4 px strokes merge into a solid fill.
					int numSpace = (int) (spaceWidth / 3d) + 1;
					for (int xi=0; xi<numSpace; xi++) {
						float spaceX = (float) (lastEndX + (spaceWidth*xi/(numSpace-1)));
						float spaceY = (float) (lastEndY + ((endY-lastEndY)*xi/(numSpace-1)));

						// Strips within 1 px of horstart are skipped.
						if (spaceX - horstart > 1) {
							canvas.drawLine(spaceX, startY, spaceX, spaceY, paintBackground);
						}
					}

				}

				lastEndY = endY;
				lastEndX = endX;
			}

		}

		// startX1/startY1 hold the last drawn point and start at 0, so the first drawn point gets
		// only a dot, with no segment or label; the value at index 0 is never plotted and only
		// sets lastend.
		float startX1 = 0;
		float startY1 = 0;
		double lastend = 0;
		float lastendFloat = 0;
		for (int i = 0; i < values.length; i++) {
			double valY = values[i].valueY - minY;
			double ratY = valY / diffY;
			double y = graphheight * ratY;

			double valX = values[i].valueX - minX;
			double ratX = valX / diffX;
			double x = graphwidth * ratX;

			if (i > 0) {
				float endX = (float) lastend + (horstart + 1);
				float endX1 = (float) x + (horstart + 1);
				float endY1 = (float) (border - y) + graphheight;

				float startY2 = border + graphheight;
				// Only points with valueY above minY are drawn; other points leave startX1/startY1
				// unchanged, so the next drawn segment joins straight from the last point above
				// the baseline.
				if (endY1 < startY2) {
					if (startX1 > 0 && startY1 > 0) {
						boolean drawTest = true;
						if (drawTest) {
							Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
							Path backPath = new Path();
							// The path runs from the baseline up to the previous point, along the
							// segment and back down, enclosing the area under it; the shader fades
							// from the theme colour at the top of the view to transparent at
							// getHeight().
							backPath.moveTo(startX1, startY2);

							backPath.lineTo(startX1, startY1);
							backPath.lineTo(endX1, endY1);

							backPath.lineTo(endX1, startY2);
							backPaint.setColor(0xff800000);
							if (page_graph.Them == 6) {
								backPaint.setShader(new LinearGradient(0, 0, 0, getHeight(), 0xff338C01, 0, Shader.TileMode.CLAMP));
							} else if (page_graph.Them == 9) {
								backPaint.setShader(new LinearGradient(0, 0, 0, getHeight(), 0xffE40A0A, 0, Shader.TileMode.CLAMP));
							} else {
								backPaint.setShader(new LinearGradient(0, 0, 0, getHeight(), 0xff000000, 0, Shader.TileMode.CLAMP));
							}
							canvas.drawPath(backPath, backPaint);
						}
						canvas.drawLine(startX1, startY1, endX1, endY1, paint);
					}

					canvas.drawCircle(endX1, endY1, 5, paint);

					if (startX1 > 0 && startY1 > 0 && values.length < 50) {
						Paint tempPaint = new Paint();
						tempPaint.setARGB(255, 0, 0, 0);
						tempPaint.setTextAlign(Paint.Align.CENTER);
						tempPaint.setTextSize(16);
						tempPaint.setTypeface(Typeface.DEFAULT_BOLD);
						tempPaint.setStyle(Paint.Style.STROKE);
						tempPaint.setStrokeWidth(2);

						Paint textTemp = new Paint();
						textTemp.setARGB(255, 255, 255, 255);
						textTemp.setTextAlign(Paint.Align.CENTER);
						textTemp.setTextSize(16);
						textTemp.setTypeface(Typeface.DEFAULT_BOLD);

						// The label belongs to the previous point, since lastendFloat still holds
						// its valueY; it is drawn as a 2 px black outline and then filled in white
						// at the same spot, and series of 50 or more values get no labels.
						canvas.drawText("" + lastendFloat, startX1 - 4, startY1 - 4, tempPaint);
						canvas.drawText("" + lastendFloat, startX1 - 4, startY1 - 4, textTemp);
						this.paint.setColor(0xff0077CC);
					}
					lastendFloat = (float) values[i].valueY;
					startX1 = endX1;
					startY1 = endY1;
				} else {
					endX1 = startX1;
					endY1 = startY1;
				}

				// A NachManth value of 1 draws a full-height vertical line at endX, which is the
				// previous value's x position taken from lastend, not the current point.
				if (values[i].NachManth == 1) {
					float startYNM = border - 0;
					float startYNM1 = border + graphheight;
					Paint pNM = new Paint();
					pNM.setColor(0xFFFFFFFF);
					canvas.drawLine(endX, startYNM, endX, startYNM1, pNM);
				}


			}
			lastend = x;
		}

		// Labels the last drawn point, which the loop never labels because each label is drawn one
		// point late.
		if (startX1 > 0 && startY1 > 0 && values.length < 50) {
			Paint tempPaint = new Paint();
			tempPaint.setARGB(255, 0, 0, 0);
			tempPaint.setTextAlign(Paint.Align.CENTER);
			tempPaint.setTextSize(16);
			tempPaint.setTypeface(Typeface.DEFAULT_BOLD);
			tempPaint.setStyle(Paint.Style.STROKE);
			tempPaint.setStrokeWidth(2);

			Paint textTemp = new Paint();
			textTemp.setARGB(255, 255, 255, 255);
			textTemp.setTextAlign(Paint.Align.CENTER);
			textTemp.setTextSize(16);
			textTemp.setTypeface(Typeface.DEFAULT_BOLD);

			canvas.drawText("" + lastendFloat, startX1 - 7, startY1 - 4, tempPaint);
			canvas.drawText("" + lastendFloat, startX1 - 7, startY1 - 4, textTemp);
			this.paint.setColor(0xff0077CC);
		}
	}

	public LineGraphViewBar(Context context, String title) {
		super(context, title);
		paintBackground.setARGB(255, 20, 40, 60);
		paintBackground.setStrokeWidth(4);
	}

	public boolean getDrawBackground() {
		return drawBackground;
	}

	/**
	 * @param drawBackground true to fill the area under the graph line
	 */
	public void setDrawBackground(boolean drawBackground) {
		this.drawBackground = drawBackground;
	}
}
