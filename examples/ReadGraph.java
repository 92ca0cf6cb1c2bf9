import pelsarix.edges.UndirectedEdge;
import pelsarix.graphs.UndirectedGraph;
import pelsarix.io.GraphReader;
import pelsarix.nodes.Node;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Reads a weighted undirected graph from an edge-list file and prints
 * its nodes, its edges with their weights, and each node's degree.
 *
 */
public class ReadGraph {

	public static void main(String[] args) throws FileNotFoundException {
		// The path comes from the first argument; true makes the reader take each edge's weight
		// from a third column, as in "a b 5.2".
		UndirectedGraph graph = new GraphReader().readUndirectedGraph(new File(args[0]), true);
		System.out.println("nodes: " + graph.getAllNodes());
		for(UndirectedEdge edge : graph.getAllEdges()) {
			System.out.println("edge " + edge + " weight " + edge.getWeight());
		}
		for(Node node : graph.getAllNodes()) {
			System.out.println("degree of " + node + ": " + graph.getDegree(node));
		}
	}

}
