package pelsarix.io;

import pelsarix.edges.Edge;
import pelsarix.graphs.DirectedGraph;
import pelsarix.graphs.UndirectedGraph;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collection;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Utility class for writing graphs to files.
 *
 */
public class GraphWriter {

	/**
	 * Writes the given directed graph to the provided file.
	 * 
	 * @param graph the graph to write
	 * @param file the file to write to
	 * @throws IOException thrown if an I/O error occurs
	 */
	public void writeDirectedGraph(DirectedGraph graph, File file) throws IOException {
		writeEdges(graph.getAllEdges(), file);
	}
	
	/**
	 * Writes the given undirected graph to the provided file.
	 * 
	 * @param graph the graph to write
	 * @param file the file to write to
	 * @throws IOException thrown if an I/O error occurs
	 */
	public void writeUndirectedGraph(UndirectedGraph graph, File file) throws IOException {
		writeEdges(graph.getAllEdges(), file);
	}
	
	/*
	 * Writes the given edges to the given file one edge per line,
	 * with the weight appended for weighted edges.
	 */
	private void writeEdges(Collection<? extends Edge> edges, File file) throws IOException {
		
		// Build lines (one for each edge)
		Set<String> lines = edges.stream()
			.map(edge -> {
				String line = edge.getNode1() + " " + edge.getNode2();
				// Only edges with a non-null weight get a third column, so a graph with some
				// unweighted edges cannot be read back with weighted set to true.
				if(edge.getWeight() != null) {
					line += " " + edge.getWeight();
				}
				// Lines are collected into a set, so identical lines are written once and their
				// order in the file is unspecified.
				return line;
			})
			.collect(Collectors.toSet());
		
		// Write lines to file
		Files.write(file.toPath(), lines);
		
	}
	
}
