package uia.nda.packet;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;

public class PacketWorkerFactoryTest {
    private final List<String> done = new ArrayList<>();

    private PacketWorker<String> worker(String name, String type) {
        return new PacketWorker<String>() {
            public String getName() {
                return name;
            }

            public boolean match(String content, Map<String, Object> contentMap) {
                return content.contains(type) && contentMap.containsValue(type);
            }

            public String deserialize(String content, Map<String, Object> contentMap) {
                return content;
            }

            public void done() {
                done.add(name);
            }
        };
    }

    @Test
    public void findsMatchingWorkersInOrderAndTellsAllDone() {
        PacketWorkerFactory<String> factory = new PacketWorkerFactory<>();
        factory.add(worker("w1", "temp"));
        factory.add(worker("w2", "door"));
        factory.add(worker("w3", "temp"));
        assertEquals(Arrays.asList("w1", "w3"), factory.find("type=temp", Collections.singletonMap("type", "temp"))
                .map(PacketWorker::getName).collect(Collectors.toList()));
        assertEquals(0, factory.find("colour=red", Collections.singletonMap("colour", "red")).count());
        factory.done();
        assertEquals(Arrays.asList("w1", "w2", "w3"), done);
    }
}
