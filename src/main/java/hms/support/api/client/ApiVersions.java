/*
 * Holds one shared, mutable map from API names to integer version codes. The map is filled once,
 * in a static initializer, when the class is first loaded.
 */
package hms.support.api.client;

import java.util.HashMap;
import java.util.Map;

public abstract class ApiVersions {
    public static final Map<String, Integer> VERSIONS = new HashMap();

    static {
        Map<String, Integer> map = VERSIONS;
        map.put("HuaweiID.API", 30000000);
        // One boxed value is reused for the four entries that share this version code.
        Integer num = 20503000;
        map.put("HuaweiSns.API", num);
        map.put("HuaweiPay.API", num);
        map.put("HuaweiPush.API", num);
        map.put("HuaweiGame.API", num);
        map.put("HuaweiOpenDevice.API", 20601000);
        Integer num2 = 20700300;
        map.put("HuaweiIap.API", num2);
        map.put("HuaweiPPSkit.API", num2);
    }
}
