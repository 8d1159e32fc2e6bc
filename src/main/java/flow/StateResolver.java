package flow;

import flowstate.StateKey;

/** Gives the state held under a key. */
public interface StateResolver {
    Object resolve(StateKey key);
}
