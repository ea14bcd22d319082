/*
 * Unit tests with Mockito mocks for the collector's listener fan-out and the worker factory's
 * matching and shutdown. The first test checks that each raise call reaches listeners in the order
 * they were added, that an exception from one listener stops neither the next listener nor later
 * events, and that removed or cleared listeners hear nothing more. The second checks that find
 * keeps only matching workers in insertion order and that done reaches every worker.
 */
package uia.nda.packet;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import org.junit.Test;
import org.mockito.InOrder;

public class PacketTest {
    @Test
    public void collectorTellsListenersInOrderEvenWhenOneThrows() {
        PacketCollector<String> collector = new PacketCollector<String>() {
        };
        PacketListener<String> a = mock(PacketListener.class), b = mock(PacketListener.class);
        // Listener a throws on this one call, so b still receiving failed("s2") shows the
        // collector carries on past the exception.
        doThrow(IllegalStateException.class).when(a).failed("s2", "bad");
        collector.addListener(a);
        collector.addListener(b);
        collector.raiseSuccess("s1", "x", null);
        collector.raiseFailed("s2", "bad");
        collector.raiseUnknown("s3", "what");
        collector.removeListener(a);
        collector.raiseFailed("s4", "gone");
        collector.clearListeners();
        collector.raiseUnknown("s5", "none");
        InOrder order = inOrder(a, b);
        order.verify(a).success("s1", "x", null);
        order.verify(b).success("s1", "x", null);
        order.verify(a).failed("s2", "bad");
        order.verify(b).failed("s2", "bad");
        order.verify(a).unknown("s3", "what");
        order.verify(b).unknown("s3", "what");
        order.verify(b).failed("s4", "gone");
        verifyNoMoreInteractions(a, b);
    }

    @Test
    public void factoryFindsMatchingWorkersInOrderAndTellsAllDone() {
        PacketWorker<String> w1 = mock(PacketWorker.class), w2 = mock(PacketWorker.class),
                w3 = mock(PacketWorker.class);
        when(w1.match("temp", null)).thenReturn(true);
        when(w3.match("temp", null)).thenReturn(true);
        PacketWorkerFactory<String> factory = new PacketWorkerFactory<>();
        factory.add(w1);
        factory.add(w2);
        factory.add(w3);
        // Only w1 and w3 are stubbed to match "temp", and an unstubbed mock's match returns false,
        // so w2 is skipped.
        assertArrayEquals(new Object[] { w1, w3 }, factory.find("temp", null).toArray());
        assertEquals(0, factory.find("door", null).count());
        factory.done();
        verify(w1).done();
        verify(w2).done();
        verify(w3).done();
    }
}
