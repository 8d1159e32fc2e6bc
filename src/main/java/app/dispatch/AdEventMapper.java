package app.dispatch;

import scan.Step;

/** Maps an ad event the ad SDK hands on: a pipeline step under the event's name. */
public interface AdEventMapper extends Step {
}
