// Stand-in for the Ably realtime client: channels are in-process (see Channel).
package io.ably.lib.realtime;

import io.ably.lib.types.AblyException;
import io.ably.lib.types.ClientOptions;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AblyRealtime {
    public final Channels channels = new Channels();

    /**
     * The options are ignored and no connection is opened, whereas Ably's client connects on
     * creation by default.
     */
    public AblyRealtime(ClientOptions options) throws AblyException {
    }

    public static class Channels {
        private final Map<String, Channel> byName = new ConcurrentHashMap<>();

        public Channel get(String channelName) {
            return byName.computeIfAbsent(channelName, Channel::new);
        }
    }
}
