/*
 * Callbacks PacketCollector raises: success with content and properties, or failed or unknown with
 * a log text.
 */
package uia.nda.packet;

import java.util.Map;

public interface PacketListener<C> {
    void success(C source, String content, Map<String, Object> props);

    void failed(C source, String log);

    void unknown(C source, String log);
}
