package com.example.seoking;

import app.runner.TaskRunner;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;

/** The app's activity: its method channel answers the Dart side's calls through TaskRunner. */
public class MainActivity extends FlutterActivity {
    public static final String CHANNEL = "com.example.seoking/apps";

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        flutterEngine.messenger.setMethodCallHandler(CHANNEL, new TaskRunner(this, 0));
    }
}
