// Stand-in for the Flutter engine's messenger: a call sent on a channel goes to the handler set
// for that channel, and its answer goes back to the sender as the Dart side gets it (null when
// no handler is set, as for a missing plug-in).
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

import channel.CallHandler;
import channel.MethodCall;
import channel.ReplyHandler;
import replies.ChannelResult;

public class BinaryMessenger {
    private final Map<String, CallHandler> handlers = new HashMap<>();

    public void setMethodCallHandler(String channel, CallHandler handler) {
        handlers.put(channel, handler);
    }

    /** Sends a call from the Dart side. */
    public void send(String channel, MethodCall call, ReplyHandler reply) {
        CallHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.reply(null);
            return;
        }
        handler.onMethodCall(call, new ChannelResult(reply));
    }
}
