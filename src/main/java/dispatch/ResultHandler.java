package dispatch;

import app.keystore.ScanHelper;

import result.NoValue;
import result.Outcome;

import coroutine.ContextElement;

import android.util.Log;

import com.adivery.sdk.H0_2;

import scan.Mapper;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import work.TaskElement;

public final class ResultHandler implements Mapper {
    public final int kind;

    public ResultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object map(Object coroutineData) {
        try {
            NoValue unit = NoValue.INSTANCE;
            switch (this.kind) {
                case 0:
                    Throwable result2 = Outcome.failureOf(((Outcome) coroutineData).value);
                    if (result2 == null) {
                        return unit;
                    }
                    Log.e("MethodCallHandlerSink", "Result ended with failure");
                    throw result2;
                case 1:
                    Throwable result = Outcome.failureOf(((Outcome) coroutineData).value);
                    if (result == null) {
                        return unit;
                    }
                    Log.e("MethodCallHandlerSink", "Result ended with failure");
                    throw result;
                case 2:
                    Object[] args = new Object[1];
                    Byte boxedByte = (Byte) coroutineData;
                    args[0] = boxedByte;
                    boxedByte.byteValue();
                    byte[] formatBytes = {};
                    ScanHelper.decode(formatBytes, new byte[]{});
                    Charset charset = StandardCharsets.UTF_8;
                    String formatted = String.format(new String(formatBytes, charset).intern(), Arrays.copyOf(args, args.length));
                    byte[] extraBytes = {};
                    ScanHelper.decode(extraBytes, new byte[]{});
                    new String(extraBytes, charset).intern();
                    return formatted;
                case 3:
                    ContextElement element = (ContextElement) coroutineData;
                    return element instanceof TaskElement ? (TaskElement) element : null;
                default:
                    return H0_2.a((Void) coroutineData);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
