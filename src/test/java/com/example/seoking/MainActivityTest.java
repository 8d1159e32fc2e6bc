/*
 * Launches MainActivity under Robolectric and checks two things: the getUserApps channel call
 * lists only the app installed with a false flag, and getBatteryLevel answers null here. A second
 * test passes JSON replies through two nested TaskRunner wrappers and checks the boolean that
 * reaches a key-result callback for each reply.
 */
package com.example.seoking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.runner.TaskRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void getUserAppsListsUserAppsOnly() {
        // Notes is installed with the flag false, so it must appear in the listing.
        AppLauncher.install("com.example.notes", "Notes", false);
        // Settings is installed with the flag true, so it must be left out.
        AppLauncher.install("com.android.settings", "Settings", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // send answers with a list whose first element is the app list, and the unchecked cast
        // expects that list to hold maps.
        List<Map<?, ?>> apps = (List<Map<?, ?>>) ((List<?>) AppLauncher.send(activity, "getUserApps")).get(0);
        // Both pairs share one key, so each map keeps the label, the pair put last.
        assertTrue(apps.contains(Map.of("", "Notes")));
        assertFalse(apps.stream().anyMatch(map -> map.containsValue("Settings")));
        assertNull(AppLauncher.send(activity, "getBatteryLevel"));
    }

    @Test
    public void keyEventReplyReachesCallback() throws Exception {
        List<Boolean> handled = new ArrayList<>();
        // The inner runner wraps the callback with kind 0, and the outer runner wraps that runner
        // with kind 0 again, so a reply passes outer to inner before it reaches handled::add.
        TaskRunner responder = new TaskRunner(new TaskRunner((keys.KeyResultCallback) handled::add, 0), 0);
        responder.reply(new JSONObject("{\"handled\":true}"));
        responder.reply(new JSONObject("{\"handled\":false}"));
        responder.reply(new JSONObject("{\"handled\":\"maybe\"}"));
        responder.reply(null);
        // Only a JSON boolean true gives true; false, the string "maybe" and a null reply each
        // still call back once with false, so four replies give four entries.
        assertEquals(List.of(true, false, false, false), handled);
    }
}
