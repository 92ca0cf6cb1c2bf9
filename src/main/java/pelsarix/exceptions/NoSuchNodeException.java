/*
 * Unchecked exception Graph throws when an operation names a node the graph lacks.
 */
package pelsarix.exceptions;

public class NoSuchNodeException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public NoSuchNodeException(String message) {
        super(message);
    }
}
