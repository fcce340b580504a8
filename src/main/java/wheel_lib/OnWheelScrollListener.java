package wheel_lib;

/**
 * Told when a wheel starts moving (drag, fling or animated change) and when it has settled.
 */
public interface OnWheelScrollListener {
	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
