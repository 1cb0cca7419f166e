// Stand-in for Ably's client options.
package io.ably.lib.types;

public class ClientOptions {
    public String clientId;

    public ClientOptions(String key) throws AblyException {
    }
}
