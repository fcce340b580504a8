package wheel_lib.adapters;

import android.content.Context;

/**
 * Wheel adapter over the whole numbers from minValue to maxValue; item index 0 is minValue.
 */
public class NumericWheelAdapter extends WheelTextAdapter {
	private int minValue;
	private int maxValue;
	// String.format pattern of an item, e.g. "%02d"; null shows the plain number
	private String format;
	// Shown value is the number divided by this, e.g. 10 shows 57 as "5.7"; 1 shows the number
	private int divisor = 1;

	public NumericWheelAdapter(Context context, int minValue, int maxValue) {
		this(context, minValue, maxValue, null);
	}

	public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
		super(context);
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}

	/**
	 * Items show the number divided by divisor, with as many decimals as the divisor needs
	 * (10 gives one: index 57 of 0..999 shows "5.7"). The item index stays the whole number.
	 */
	public NumericWheelAdapter(Context context, int minValue, int maxValue, int divisor) {
		this(context, minValue, maxValue, null);
		this.divisor = divisor;
	}

	/**
	 * Like (context, minValue, maxValue) with the given text size in sp.
	 */
	public NumericWheelAdapter(int textSize, Context context, int minValue, int maxValue) {
		this(context, minValue, maxValue, null);
		setTextSize(textSize);
	}

	@Override
	public int getItemsCount() {
		return maxValue - minValue + 1;
	}

	@Override
	protected CharSequence getItemText(int index) {
		int value = minValue + index;
		if (divisor > 1) {
			int decimals = (int) Math.ceil(Math.log10(divisor));
			return String.format("%." + decimals + "f", value / (double) divisor);
		}
		if (format != null) {
			return String.format(format, value);
		}
		return Integer.toString(value);
	}
}
