package uia.nda.packet;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class PacketCollectorTest {
    private final List<String> events = new ArrayList<>();

    private final PacketCollector<String> collector = new PacketCollector<String>() {
    };

    /**
     * Records each event it hears.
     */
    private class Recorder implements PacketListener<String> {
        private final String name;

        Recorder(String name) {
            this.name = name;
        }

        void record(String event) {
            events.add(name + " " + event);
        }

        public void success(String source, String content, Map<String, Object> props) {
            record("success " + source + " " + content + " " + props);
        }

        public void failed(String source, String log) {
            record("failed " + source + " " + log);
        }

        public void unknown(String source, String log) {
            record("unknown " + source + " " + log);
        }
    }

    private void raiseEach() {
        collector.raiseSuccess("s1", "x", Collections.singletonMap("k", 1));
        collector.raiseFailed("s2", "bad");
        collector.raiseUnknown("s3", "what");
    }

    @Test
    public void tellsEachOutcomeToListenersInOrderUntilRemoved() {
        Recorder a = new Recorder("a");
        collector.addListener(a);
        collector.addListener(new Recorder("b"));
        raiseEach();
        collector.removeListener(a);
        collector.raiseFailed("s4", "gone");
        collector.clearListeners();
        raiseEach();
        assertEquals(Arrays.asList("a success s1 x {k=1}", "b success s1 x {k=1}", "a failed s2 bad",
                "b failed s2 bad", "a unknown s3 what", "b unknown s3 what", "b failed s4 gone"), events);
    }

    @Test
    public void listenerThatThrowsDoesNotStopTheOthers() {
        collector.addListener(new Recorder("a") {
            @Override
            void record(String event) {
                throw new IllegalStateException(event);
            }
        });
        collector.addListener(new Recorder("b"));
        raiseEach();
        assertEquals(Arrays.asList("b success s1 x {k=1}", "b failed s2 bad", "b unknown s3 what"), events);
    }
}
