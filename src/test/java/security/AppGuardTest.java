/*
 * Kind 1 on an AppGuard built with null removes only the given key from pendingKeys.
 */
package security;

import static org.junit.Assert.assertEquals;

import dispatch.DispatchRunnable;
import java.util.Collections;
import org.junit.Test;

public class AppGuardTest {
    @Test
    public void guardNotSetRemovesOnlyItsKey() {
        AppGuard guard = new AppGuard(null);
        guard.pendingKeys.add("first");
        guard.pendingKeys.add("second");
        new DispatchRunnable(1, "first", guard).run();
        // Only "first" was named, so "second" remains.
        assertEquals(Collections.singleton("second"), guard.pendingKeys);
    }
}
