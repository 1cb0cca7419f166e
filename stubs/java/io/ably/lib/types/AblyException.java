// Stand-in for Ably's exception.
package io.ably.lib.types;

public class AblyException extends Exception {
}
