package pelsarix.io;

import pelsarix.edges.DirectedEdge;
import pelsarix.edges.UndirectedEdge;
import pelsarix.graphs.DirectedGraph;
import pelsarix.graphs.UndirectedGraph;
import pelsarix.nodes.Node;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Locale;
import java.util.Scanner;

/**
 * Utility for reading graphs from files.
 *
 */
public class GraphReader {

	/**
	 * Reads a directed graph from the given file. Each line must be of the form
	 * <code>NODE_1 NODE_2</code> (string format), where <code>NODE_i</code> are
	 * names of nodes to add.
	 * 
	 * @param file the file
	 * @param weighted indicates whether arc weights should be read from file.
	 * 				   A weighted arc must be given in the form
	 * 				   <code>NODE_1 NODE_2 WEIGHT</code>.
	 * @return the resulting graph
	 * @throws FileNotFoundException thrown if the file was not found.
	 */
	public DirectedGraph readDirectedGraph(File file, boolean weighted) 
			throws FileNotFoundException {
		
		// Make a scanner, set locale to US to use '.' as decimal separator. 
		// This is done explicitly to ensure that weights like "5.2" are read 
		// correctly as a floating point number
		try(Scanner scanner = new Scanner(file)) {
			scanner.useLocale(Locale.US);
		
			DirectedGraph graph = new DirectedGraph();
			// Tokens are split on any whitespace, not on line breaks, so each pass takes the next
			// two names (plus a weight if weighted) wherever they fall. An empty file gives an
			// empty graph, and a lone trailing name makes next() throw NoSuchElementException.
			while(scanner.hasNext()) {
			
				String node1 = scanner.next();
				String node2 = scanner.next();
			
				final Node u;
				// Look the name up first so that every edge naming it shares the Node already in
				// the graph.
				if(graph.containsNode(node1)) {
					u = graph.getNode(node1);
				} else {
					u = new Node(node1);
					graph.addNode(u);
				}
				final Node v;
				if(graph.containsNode(node2)) {
					v = graph.getNode(node2);
				} else {
					v = new Node(node2);
					graph.addNode(v);
				}
			
				final DirectedEdge uv;
				if(weighted) {
					// The third token must parse as a double in US format, e.g. "5.2". A node name
					// here (a file without weights) throws InputMismatchException.
					double weight = scanner.nextDouble();
					uv = new DirectedEdge(u, v, weight);
				} else {
					uv = new DirectedEdge(u, v);
				}
			
				graph.addEdge(uv);
			
			}
		
			return graph;		
		}
	}
	
	/**
	 * Reads an undirected graph from the given file. Each line must be of the form
	 * <code>NODE_1 NODE_2</code> (string format), where <code>NODE_i</code> are
	 * names of nodes to add.
	 * 
	 * @param file the file
	 * @param weighted indicates whether edge weights should be read from file.
	 * 				   A weighted edge must be given in the form
	 * 				   <code>NODE_1 NODE_2 WEIGHT</code>.
	 * @return the resulting graph
	 * @throws FileNotFoundException thrown if the file was not found.
	 */
	public UndirectedGraph readUndirectedGraph(File file, boolean weighted) 
			throws FileNotFoundException {
		
		// Make a scanner, set locale to US to use '.' as decimal separator. 
		// This is done explicitly to ensure that weights like "5.2" are read 
		// correctly as a floating point number
		try(Scanner scanner = new Scanner(file)) {
			scanner.useLocale(Locale.US);
		
			UndirectedGraph graph = new UndirectedGraph();
			// Same token rules as for directed graphs: two names per edge, split on any
			// whitespace, empty file gives an empty graph.
			while(scanner.hasNext()) {
			
				String node1 = scanner.next();
				String node2 = scanner.next();
			
				final Node u;
				// Reuse the registered node so both edge ends refer to the Node already in the
				// graph.
				if(graph.containsNode(node1)) {
					u = graph.getNode(node1);
				} else {
					u = new Node(node1);
					graph.addNode(u);
				}
				final Node v;
				if(graph.containsNode(node2)) {
					v = graph.getNode(node2);
				} else {
					v = new Node(node2);
					graph.addNode(v);
				}
			
				final UndirectedEdge uv;
				if(weighted) {
					// The third token must be a double, as in the directed case.
					double weight = scanner.nextDouble();
					uv = new UndirectedEdge(u, v, weight);
				} else {
					uv = new UndirectedEdge(u, v);
				}
			
				graph.addEdge(uv);
			
			}
		
			return graph;		
		}
	}
	
}
