package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.adivery.sdk.AdiveryCallback;
import com.adivery.sdk.B0;
import com.adivery.sdk.B0$b;
import com.adivery.sdk.H0_2;
import com.adivery.sdk.NativeAd;
import com.adivery.sdk.h_2;
import com.adivery.sdk.k_2;
import com.adivery.sdk.k_2$b;
import com.adivery.sdk.l_2$a;
import com.adivery.sdk.t0_2;
import com.adivery.sdk.v0;

import dispatch.DispatchRunnable;

import hooks.AdHook;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lang.ValueHolder;

import org.junit.Test;

import util.Guard;

public class AdGlueRoutingTest {
    @Test
    public void glueHandsItsObjectsToTheNamedAdMembers() {
        // A load, its result and the pipeline stage run one after the other, each on the last's output.
        k_2$b loader = new k_2$b();
        Object response = new AdLoadTask(loader, null, null, null, "home", 0).call();
        assertEquals("home", loader.value);
        k_2 request = new k_2();
        assertSame(response, new AdResultMapper(1L, request, 5L, 0).apply(response));
        assertSame(response, request.value);
        AdiveryCallback callback = new AdiveryCallback();
        new AdPipelineMapper(new Guard(), new B0(), null, null, null, callback, new B0$b(), "home").apply(response);
        assertSame(response, callback.value);
        // Any kind but 0 takes the other loader.
        l_2$a otherLoader = new l_2$a();
        new AdLoadTask(otherLoader, null, null, null, "feed", 7).call();
        assertEquals("feed", otherLoader.value);

        // Kind 0 reaches t0_2.b and any other kind t0_2.a; kind 0 of the error handler reaches H0_2.b.
        t0_2 service = new t0_2();
        new ServiceNamedRunnable(service, "x", 0).run();
        assertEquals("b", service.reached);
        new ServiceNamedRunnable(service, "y", 3).run();
        assertEquals("a", service.reached);
        assertEquals("y", service.value);
        H0_2 failing = new H0_2();
        RuntimeException error = new RuntimeException();
        new ErrorHandler(failing, 0).a_5(error);
        assertEquals("b", failing.reached);
        assertSame(error, failing.value);

        // The runner's ad callbacks: a_5 runs the request mapper, a hands the value to the hook or mapper.
        Map params = new HashMap();
        AdRequestMapper requestMapper = new AdRequestMapper(null, null, "net", "size", 5, params);
        assertSame(params, new app.runner.TaskRunner(requestMapper, 0).a_5(null));
        List<Object> seen = new ArrayList<>();
        new app.runner.TaskRunner((AdEventMapper) seen::add, 24).a("event");
        new app.runner.TaskRunner((AdHook) seen::add, 25).a("hook");
        assertEquals(List.of("event", "hook"), seen);

        // DispatchRunnable's default kind hands the native ad on; kind 25 keeps and runs the work.
        v0 handler = new v0();
        NativeAd ad = new NativeAd();
        new DispatchRunnable(handler, 99, ad).run();
        assertSame(ad, handler.value);
        ValueHolder holder = new ValueHolder();
        Runnable work = () -> seen.add("work");
        new DispatchRunnable(holder, 25, work).run();
        assertSame(work, holder.value);
        // The render runner's kind 21 runs what it is given.
        new app.render.support.TaskRunner((Runnable) () -> seen.add("render"), 21).run();
        assertEquals(List.of("event", "hook", "work", "render"), seen);
    }
}
