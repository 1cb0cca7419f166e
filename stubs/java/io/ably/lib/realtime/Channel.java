// Stand-in for an Ably channel, in-process: a publish reaches at once, on the publishing thread,
// every subscriber of the same channel name in this process.
package io.ably.lib.realtime;

import io.ably.lib.types.AblyException;
import io.ably.lib.types.Message;

import java.util.AbstractMap.SimpleEntry;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Channel {
    private static final Map<String, List<Map.Entry<String, MessageListener>>> SUBSCRIBERS = new ConcurrentHashMap<>();
    public final String name;

    Channel(String name) {
        this.name = name;
    }

    private List<Map.Entry<String, MessageListener>> subscribers() {
        return SUBSCRIBERS.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>());
    }

    /**
     * Nothing is attached here, unlike Ably, where subscribe implicitly attaches the channel.
     */
    public void subscribe(String messageName, MessageListener listener) throws AblyException {
        subscribers().add(new SimpleEntry<>(messageName, listener));
    }

    public void unsubscribe(String messageName, MessageListener listener) {
        subscribers().removeIf(s -> s.getKey().equals(messageName) && s.getValue() == listener);
    }

    public void publish(String messageName, Object data) throws AblyException {
        Message message = new Message(messageName, data);
        for (Map.Entry<String, MessageListener> s : subscribers()) {
            if (s.getKey().equals(messageName)) s.getValue().onMessage(message);
        }
    }

    public interface MessageListener {
        void onMessage(Message message);
    }
}
