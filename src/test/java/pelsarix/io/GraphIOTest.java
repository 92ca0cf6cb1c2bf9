/*
 * Tests reading directed and undirected graphs from space-separated edge-list files, with and
 * without a weight column, and writing graphs out and reading them back. Edges are compared as
 * sets of "edge weight" strings, so their order does not matter. Another test counts the process's
 * open file descriptors to check that a read releases its file, even when parsing fails.
 */
package pelsarix.io;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import pelsarix.edges.Edge;
import pelsarix.graphs.DirectedGraph;
import pelsarix.graphs.UndirectedGraph;
import pelsarix.nodes.Node;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.InputMismatchException;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

import static org.junit.Assert.*;
import static org.junit.Assume.assumeTrue;

public class GraphIOTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final GraphReader reader = new GraphReader();

    /**
     * Writes each argument as one line of a new file in the per-test temporary folder, which the
     * JUnit rule deletes after the test.
     */
    private File write(String... lines) throws IOException {
        File file = folder.newFile();
        Files.write(file.toPath(), List.of(lines));
        return file;
    }

    private static Set<String> describe(List<? extends Edge> edges) {
        return edges.stream().map(edge -> edge + " " + edge.getWeight()).collect(Collectors.toSet());
    }

    @Test
    public void readsGraphs() throws IOException {
        Locale locale = Locale.getDefault();
        // The German locale writes decimals with a comma, so passing here shows "5.2" is parsed
        // independently of the default locale; the finally block restores the locale for later
        // tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            DirectedGraph directed = reader.readDirectedGraph(write("a b 5.2", "b a 1"), true);
            assertEquals(Set.of("(a,b) 5.2", "(b,a) 1.0"), describe(directed.getAllEdges()));
            UndirectedGraph undirected = reader.readUndirectedGraph(write("a b 5.2", "b a 1", "b c 2"), true);
            // The line "b a 1" adds nothing to the undirected graph, since a–b already exists, so
            // that edge keeps its first weight of 5.2.
            assertEquals(Set.of("{a,b} 5.2", "{b,c} 2.0"), describe(undirected.getAllEdges()));
        } finally {
            Locale.setDefault(locale);
        }
        DirectedGraph directed = reader.readDirectedGraph(write("a b", "b c"), false);
        assertEquals(Set.of("(a,b) null", "(b,c) null"), describe(directed.getAllEdges()));
        // Without a weight column the edges carry a null weight; "c b" joins c to the existing b,
        // giving three nodes and b a degree of two.
        UndirectedGraph undirected = reader.readUndirectedGraph(write("a b", "c b"), false);
        Node b = undirected.getNode("b");
        assertEquals(3, undirected.numNodes());
        assertEquals(2, undirected.getDegree(b));
        assertNull(undirected.getIncidentEdges(b).get(0).getWeight());

        File missing = new File(folder.getRoot(), "missing.txt");
        assertThrows(FileNotFoundException.class, () -> reader.readDirectedGraph(missing, false));
    }

    @Test
    public void readersCloseTheirFiles() throws IOException {
        // On Linux /proc/self/fd lists one entry per open descriptor; elsewhere the directory is
        // absent and the test is skipped.
        File openFiles = new File("/proc/self/fd");
        assumeTrue(openFiles.isDirectory());
        int open = openFiles.list().length;
        reader.readDirectedGraph(write("a b"), false);
        // "x" in the weight column is not a number, so this read fails with
        // InputMismatchException, and it must still close its file.
        assertThrows(InputMismatchException.class, () -> reader.readUndirectedGraph(write("a b x"), true));
        assertEquals(open, openFiles.list().length);
    }

    @Test
    public void writtenGraphsReadBack() throws IOException {
        GraphWriter writer = new GraphWriter();
        DirectedGraph directed = new DirectedGraph();
        Node a = directed.addNode("a"), b = directed.addNode("b");
        directed.addEdge(a, b).setWeight(5.2);
        directed.addEdge(b, a).setWeight(1);
        File file = folder.newFile();
        writer.writeDirectedGraph(directed, file);
        assertEquals(describe(directed.getAllEdges()),
                describe(reader.readDirectedGraph(file, true).getAllEdges()));

        UndirectedGraph undirected = new UndirectedGraph();
        Node u = undirected.addNode("u"), v = undirected.addNode("v"), w = undirected.addNode("w");
        undirected.addEdge(u, v).setWeight(0.25);
        undirected.addEdge(w, v).setWeight(3);
        writer.writeUndirectedGraph(undirected, file);
        UndirectedGraph read = reader.readUndirectedGraph(file, true);
        assertEquals(Set.of("u", "v", "w"),
                read.getAllNodes().stream().map(Node::getName).collect(Collectors.toSet()));
        assertEquals(describe(undirected.getAllEdges()), describe(read.getAllEdges()));
    }
}
