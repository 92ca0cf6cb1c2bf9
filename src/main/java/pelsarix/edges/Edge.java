/*
 * Base edge type holding two endpoint nodes and an optional weight. Each subclass answers
 * isDirected, which decides whether Graph registers the edge in one direction or in both.
 */
package pelsarix.edges;

import pelsarix.nodes.Node;
import pelsarix.util.AnnotatedObject;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

public abstract class Edge extends AnnotatedObject {
    private final Node node1;
    private final Node node2;
    /**
     * Null means unweighted, so getWeight can return null and callers must check it before
     * unboxing.
     */
    private Double weight;

    public Edge(Node node1, Node node2, double weight) {
        // Passing a boxed Double selects the private constructor rather than this one, so the call
        // does not recurse.
        this(node1, node2, Double.valueOf(weight));
    }

    public Edge(Node node1, Node node2) {
        this(node1, node2, null);
    }

    private Edge(Node node1, Node node2, Double weight) {
        this.node1 = node1;
        this.node2 = node2;
        this.weight = weight;
    }

    public Node getNode1() {
        return node1;
    }

    public Node getNode2() {
        return node2;
    }

    public List<Node> getNodes() {
        return Arrays.asList(getNode1(), getNode2());
    }

    public Stream<Node> getNodeStream() {
        return Stream.of(getNode1(), getNode2());
    }

    public boolean contains(Node node) {
        // Calls equals on the argument, so a null node throws NullPointerException.
        return node.equals(getNode1()) || node.equals(getNode2());
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public abstract boolean isDirected();
}
