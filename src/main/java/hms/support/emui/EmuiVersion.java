/*
 * Reads the EMUI API level once, when the class loads, by calling SystemProperties.getInt through
 * reflection. The level stays 0 when the class or method is missing, the call fails, or the result
 * is not an Integer.
 */
package hms.support.emui;

import java.lang.reflect.InvocationTargetException;

public abstract class EmuiVersion {
    public static final int EMUI_API_LEVEL;

    static {
        int level = 0;
        try {
            // Read the EMUI API level through the hidden SystemProperties class
            Class cls = Class.forName("android.os.SystemProperties");
            // getInt is static, so the receiver passed to invoke is ignored; 0 is also the default
            // that getInt returns when the property is unset.
            level = ((Integer) cls.getDeclaredMethod("getInt", String.class, Integer.TYPE).invoke(cls, "ro.build.hw_emui_api_level", 0)).intValue();
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | ClassCastException ignored) {
        }
        EMUI_API_LEVEL = level;
    }
}
