/*
 * Keeps a static registry from API names to ResponseBean subclasses and builds a fresh instance of
 * the registered class by reflection.
 */
package app.update;

import java.util.HashMap;
import java.util.Map;

import app.update.model.ResponseBean;
import util.text.StringHelper;

public abstract class ResponseBeanFactory {
    public static final Map<String, Class> responseClasses = new HashMap<>();

    /**
     * An unregistered name throws InstantiationException naming it; a registered class needs an
     * accessible no-argument constructor.
     */
    public static ResponseBean create(String str) throws IllegalAccessException, InstantiationException {
        Class cls = responseClasses.get(str);
        if (cls != null) {
            return (ResponseBean) cls.newInstance();
        }
        throw new InstantiationException(StringHelper.concat("ResponseBean class not found, method:", str));
    }
}
