package pelsarix.nodes;

import pelsarix.util.AnnotatedObject;

/*
 * A named node of a graph. Graphs key their nodes by name;
 * two nodes are equal only if they are the same object.
 * */
public class Node extends AnnotatedObject {
    private final String name;

    public Node(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the bare name, so edges print as (A,B) or {A,B}.
     */
    @Override
    public String toString() {
        return name;
    }
}
