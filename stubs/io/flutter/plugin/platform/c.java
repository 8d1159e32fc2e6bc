// Stand-in for a Flutter platform-view controller: keeps the flag it is given.
package io.flutter.plugin.platform;

public class c {
    public boolean flag;

    public void i(boolean flag) {
        this.flag = flag;
    }
}
