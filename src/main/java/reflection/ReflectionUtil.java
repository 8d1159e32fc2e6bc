/*
 * Builds a readable constructor signature from the declaring class's full name and the simple
 * names of its parameter types.
 */
package reflection;

import java.lang.reflect.Constructor;
import java.util.StringJoiner;

/** Reflection helpers for messages. */
public final class ReflectionUtil {
    // The constructor as "pkg.Type(ParamType, ...)".
    public static String describe(Constructor<?> constructor) {
        // A constructor of a.B taking String and int gives "a.B(String, int)", and one with no
        // parameters gives "a.B()".
        StringJoiner parameters = new StringJoiner(", ", "(", ")");
        for (Class<?> type : constructor.getParameterTypes()) {
            parameters.add(type.getSimpleName());
        }
        return constructor.getDeclaringClass().getName() + parameters;
    }
}
