/*
 * For ResultHandler kinds 0 and 1, map turns a successful Outcome into NoValue.INSTANCE and
 * rethrows the exception held by a failed Outcome.
 */
package dispatch;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import result.NoValue;
import result.Outcome;

@RunWith(RobolectricTestRunner.class)
public class FuturesOutcomeTest {
    @Test
    public void failedOutcomeRethrownSuccessGivesNoValue() {
        // Kinds 0 and 1 must behave the same, so each runs the same two checks.
        for (int kind = 0; kind <= 1; kind++) {
            ResultHandler handler = new ResultHandler(kind);
            assertSame(NoValue.INSTANCE, handler.map(new Outcome("value")));
            Exception failure = new Exception("failed");
            try {
                handler.map(new Outcome(new Outcome.Failure(failure)));
                fail();
            } catch (Exception thrown) {
                // assertSame proves the exception is rethrown as it is, not wrapped.
                assertSame(failure, thrown);
            }
        }
    }
}
