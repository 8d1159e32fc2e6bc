// Stand-in for Apache Tika's AsyncProcessor: the background step that starts counting the items to process.
package org.apache.tika.pipes.async;

import org.apache.tika.pipes.pipesiterator.TotalCounter;

public class AsyncProcessor {
    public static void a(AsyncProcessor processor, TotalCounter counter) {
        counter.startTotalCount();
    }
}
