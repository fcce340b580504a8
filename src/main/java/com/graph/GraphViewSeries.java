package com.graph;

import com.graph.GraphView.GraphViewData;

/**
 * The points of one line of a graph.
 */
public class GraphViewSeries {
	final GraphViewData[] values;

	public GraphViewSeries(GraphViewData[] values) {
		this.values = values;
	}
}
