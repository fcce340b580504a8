package graphBar;

import graphBar.GraphViewBar.GraphViewDataBar;

/**
 * The entries of one series of a bar graph.
 */
public class GraphViewSeriesBar {
	final GraphViewDataBar[] values;

	public GraphViewSeriesBar(GraphViewDataBar[] values) {
		this.values = values;
	}
}
