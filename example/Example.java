/*
 * Turns each command-line argument into a packet whose first space-separated word picks a worker,
 * then prints whether the packet was parsed, rejected or unrecognized. main registers the object
 * as its own listener, adds a "temp" and a "door" worker to the factory, runs collect on each
 * argument and finally calls done on the factory. collect reports through the inherited raise
 * methods, which reach the success, failed and unknown callbacks below.
 */
import java.util.*;
import java.util.stream.Collectors;

import uia.nda.packet.*;

/**
 * Prints each packet's outcome.
 */
public class Example extends PacketCollector<String> implements PacketListener<String> {
    private final PacketWorkerFactory<String> factory = new PacketWorkerFactory<>();

    /**
     * Builds a worker that matches only packets whose map "type" equals the given word.
     */
    static PacketWorker<String> worker(String type) {
        return new PacketWorker<String>() {
            public String getName() {
                return type;
            }

            public boolean match(String content, Map<String, Object> contentMap) {
                return type.equals(contentMap.get("type"));
            }

            // Drops the type prefix and trims the rest, so "door open" becomes "door = open".
            public String deserialize(String content, Map<String, Object> contentMap) {
                return type + " = " + content.substring(type.length()).trim();
            }

            public void done() {
                System.out.println(type + " worker done");
            }
        };
    }

    void collect(String packet) {
        if (packet.isEmpty()) {
            raiseFailed(packet, "empty packet");
            return;
        }
        // The type is the text before the first space, so "temp 21" gives "temp".
        Map<String, Object> contentMap = Collections.singletonMap("type", packet.split(" ")[0]);
        List<PacketWorker<String>> workers = factory.find(packet, contentMap).collect(Collectors.toList());
        // With no match the packet is reported unknown, and the forEach below then has nothing to
        // run.
        if (workers.isEmpty()) {
            raiseUnknown(packet, packet);
        }
        workers.forEach(w -> raiseSuccess(packet, w.deserialize(packet, contentMap), contentMap));
    }

    public static void main(String[] args) {
        Example example = new Example();
        example.addListener(example);
        example.factory.add(worker("temp"));
        example.factory.add(worker("door"));
        for (String packet : args) {
            example.collect(packet);
        }
        example.factory.done();
    }

    public void success(String source, String content, Map<String, Object> props) {
        System.out.println("success: " + content);
    }

    public void failed(String source, String log) {
        System.out.println("failed: " + log);
    }

    public void unknown(String source, String log) {
        System.out.println("unknown: " + log);
    }
}
