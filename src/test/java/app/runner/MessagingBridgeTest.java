package app.runner;

import static org.junit.Assert.assertEquals;

import bridge.BridgeRecord;
import bridge.ReplyWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import tasks.ConnTask;

public class MessagingBridgeTest {
    @Test
    public void replyWithResultOrFailure() {
        List<Object> replies = new ArrayList<>();
        BridgeRecord record = new BridgeRecord();
        ConnTask done = new ConnTask();
        done.setResult(record);
        new TaskRunner(new ReplyWrapper(3, replies::add), 8).onComplete(done);
        assertEquals(Arrays.asList(record), replies.get(0));

        ConnTask failed = new ConnTask();
        failed.setException(new IllegalArgumentException("bad name"));
        new TaskRunner(new ReplyWrapper(0, replies::add), 7).onComplete(failed);
        assertEquals(Arrays.asList("IllegalArgumentException", "bad name", null), replies.get(1));
    }
}
