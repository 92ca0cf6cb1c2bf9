/*
 * Represents an edge with an orientation: node1 is read as the source and node2 as the
 * destination. Because isDirected returns true, Graph files the edge under that one direction
 * only.
 */
package pelsarix.edges;

import pelsarix.nodes.Node;

public class DirectedEdge extends Edge {

    public DirectedEdge(Node source, Node destination, double weight) {
        super(source, destination, weight);
    }

    public DirectedEdge(Node source, Node destination) {
        super(source, destination);
    }

    @Override
    public boolean isDirected() {
        return true;
    }

    public Node getSource() {
        return getNode1();
    }

    public Node getDestination() {
        return getNode2();
    }

    @Override
    public String toString() {
        return "(" + getSource().getName() + "," + getDestination().getName() + ")";
    }
}
