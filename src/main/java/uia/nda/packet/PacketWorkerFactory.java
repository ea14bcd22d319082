/*
 * Keeps workers in insertion order; find selects those whose match accepts the content, and done
 * notifies every worker.
 */
package uia.nda.packet;

import java.util.ArrayList;
import java.util.Map;
import java.util.stream.Stream;

public class PacketWorkerFactory<C> {
    private ArrayList<PacketWorker<C>> workers = new ArrayList<>();

    public void add(PacketWorker<C> worker) {
        workers.add(worker);
    }

    public Stream<PacketWorker<C>> find(String content, Map<String, Object> contentMap) {
        // Lazy: match runs only when the caller consumes the stream.
        return workers.stream().filter(r -> r.match(content, contentMap));
    }

    public void done() {
        workers.stream().forEach(w -> w.done());
    }
}
