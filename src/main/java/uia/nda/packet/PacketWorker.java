/*
 * Worker that matches content, deserializes it to T, and receives a final done call.
 */
package uia.nda.packet;

import java.util.Map;

public interface PacketWorker<T> {
    String getName();

    boolean match(String content, Map<String, Object> contentMap);

    T deserialize(String content, Map<String, Object> contentMap);

    void done();
}
