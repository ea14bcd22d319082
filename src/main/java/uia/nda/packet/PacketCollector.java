package uia.nda.packet;

import java.util.ArrayList;
import java.util.Map;

public abstract class PacketCollector<T> {
    private ArrayList<PacketListener<T>> listeners = new ArrayList<>();

    public void addListener(PacketListener<T> l) {
        listeners.add(l);
    }

    public void removeListener(PacketListener<T> l) {
        listeners.remove(l);
    }

    public void clearListeners() {
        listeners.clear();
    }

    /**
     * Listeners run in the order added. If one throws, the exception is swallowed, so the caller
     * never sees it, and the remaining listeners still get this event.
     */
    protected void raiseSuccess(T source, String content, Map<String, Object> props) {
        listeners.forEach(l -> {
            try {
                l.success(source, content, props);
            } catch (Exception e) {
            }
        });
    }

    protected void raiseFailed(T source, String log) {
        listeners.forEach(l -> {
            try {
                l.failed(source, log);
            } catch (Exception e) {
            }
        });
    }

    protected void raiseUnknown(T source, String log) {
        listeners.forEach(l -> {
            try {
                l.unknown(source, log);
            } catch (Exception e) {
            }
        });
    }
}
