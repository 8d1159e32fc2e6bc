// Stand-in for the Flutter engine: it holds only the messenger that carries method channel
// calls between the Dart side and the Android side. No Dart VM, renderer or plug-ins.
package io.flutter.embedding.engine;

import io.flutter.plugin.common.BinaryMessenger;

public class FlutterEngine {
    public final BinaryMessenger messenger = new BinaryMessenger();
}
