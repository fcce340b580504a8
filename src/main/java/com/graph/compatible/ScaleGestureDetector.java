package com.graph.compatible;

import android.content.Context;
import android.view.MotionEvent;

import graphBar.compatible.RealScaleGestureDetectorBar;

/**
 * Pinch detector used by the graphs. It wraps the platform detector (RealScaleGestureDetectorBar)
 * and hands itself to the listener, so the graph code only sees this class.
 */
public class ScaleGestureDetector {
	private final android.view.ScaleGestureDetector realScaleGestureDetector;

	/**
	 * Listener told about every scale step of a pinch.
	 */
	public static class SimpleOnScaleGestureListener {
		/**
		 * @return true when the step was used, so the detector starts the next step from here
		 */
		public boolean onScale(ScaleGestureDetector detector) {
			return false;
		}
	}

	public ScaleGestureDetector(Context context, SimpleOnScaleGestureListener listener) {
		realScaleGestureDetector = new RealScaleGestureDetectorBar(context, this, listener);
	}

	/**
	 * Ratio of the current finger span to the span at the previous step.
	 */
	public float getScaleFactor() {
		return realScaleGestureDetector.getScaleFactor();
	}

	public boolean isInProgress() {
		return realScaleGestureDetector.isInProgress();
	}

	public boolean onTouchEvent(MotionEvent event) {
		return realScaleGestureDetector.onTouchEvent(event);
	}
}
