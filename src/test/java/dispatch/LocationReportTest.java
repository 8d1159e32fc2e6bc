/*
 * Runs dispatch kind 18 with the job's location manager and the location job, then reads the
 * request kept in J_2.last. Its body has a Base64 Payload field whose decoded JSON holds latitude,
 * longitude and advertising id. V0_2 must end up holding the same Location and marked as reported.
 */
package dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.util.Base64;

import com.adivery.data.location.LocationJobService;
import com.adivery.sdk.J_2;
import com.adivery.sdk.V0_2;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationReportTest {
    @Test
    public void reportsTheLastKnownLocation() throws Exception {
        LocationJobService job = Robolectric.setupService(LocationJobService.class);
        LocationManager manager = (LocationManager) job.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location("network");
        location.setLatitude(35.7);
        location.setLongitude(51.4);
        // No gps fix, so the report falls back to the network provider.
        shadowOf(manager).setLastKnownLocation("network", location);

        // Kind 18 reads the last known location, builds the request and calls get(), which only
        // records it as J_2.last.
        new DispatchRunnable(manager, 18, job).run();

        assertEquals("https://audience.adivery.com", J_2.last.url);
        // The Payload string is Base64-decoded, then parsed as UTF-8 JSON.
        byte[] payload = Base64.decode(J_2.last.body.getString("Payload"), Base64.DEFAULT);
        JSONObject report = new JSONObject(new String(payload, StandardCharsets.UTF_8));
        // A delta of 0 needs the coordinates to come through JSON exactly.
        assertEquals(35.7, report.getDouble("lat"), 0);
        assertEquals(51.4, report.getDouble("lng"), 0);
        // The id is expected to be the advertising_id from the device object that Z_2.a() builds.
        assertEquals("00000000-0000-0000-0000-000000000000", report.getString("advertising_id"));
        assertSame(location, V0_2.location);
        // V0_2.a(context, found) resets reported to false, so true here means the report was
        // marked as sent after the location was stored.
        assertTrue(V0_2.reported);
    }
}
