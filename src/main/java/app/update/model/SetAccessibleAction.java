/*
 * A PrivilegedAction that, when run, makes its field reflectively accessible and returns null, so
 * it can run through AccessController.doPrivileged.
 */
package app.update.model;

import java.lang.reflect.Field;
import java.security.PrivilegedAction;

public class SetAccessibleAction implements PrivilegedAction<Object> {

    public Field field;

    public SetAccessibleAction(Field field) {
        this.field = field;
    }

    @Override
    public Object run() {
        field.setAccessible(true);
        return null;
    }
}
