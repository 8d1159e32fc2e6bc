package app.keystore;

/** The scan's class probe; reports what it finds through the log. */
public class DeviceTask extends LogTask {
}
