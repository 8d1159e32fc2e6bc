// Stand-in for Apache Tika's TotalCounter: something that counts all the items it will hand out.
package org.apache.tika.pipes.pipesiterator;

public interface TotalCounter {
    void startTotalCount();
}
