/*
 * Stand-in for a class of the Huawei update SDK, which no registry here serves; the update code
 * kept in the tree (app/update) calls it: the update tasks that are running.
 */
package service.task;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TaskRegistry {
    public static final List<Object> tasks = new CopyOnWriteArrayList<>();

    public static void add(Object task) {
        tasks.add(task);
    }
}
