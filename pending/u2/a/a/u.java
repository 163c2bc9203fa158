/*
 * Finds a subscriber class's event-handler methods by reflection and hands them back as a list of
 * s records, reusing its scratch state objects. A caller takes a t from c(), which pulls from a
 * four-slot pool or creates one. The caller sets the class to scan in state.e, runs a(state) to
 * append one s per qualifying method to state.a, then calls b(state). b copies that list, wipes
 * every field of the state and puts it back in the pool. The static map a is a concurrent map from
 * a class to its list of s.
 */
package u2.a.a;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.ThreadMode;

public class u {

    /**
     * 按订阅者类缓存注册方法
     */
    public static final Map<Class<?>, List<s>> a = new ConcurrentHashMap<>();

    /**
     * 临时查找状态的对象池，用完可复用
     */
    public static final t[] b = new t[4];

    /**直接通过反射获取注册方法
     * @param state 存储寻找结果的类
     */
    //通过Class的内建函数获取声明的方法直接获取里面的信息
    public final void a(t state) {
        Method[] methods;
        try {
            // getDeclaredMethods returns only this class's own methods, whatever their access. If
            // it throws, getMethods gives the public methods including inherited ones, and state.f
            // records that the fallback was used.
            methods = state.e.getDeclaredMethods();
        } catch (Throwable th) {
            methods = state.e.getMethods();
            state.f = true;
        }
        for (Method method : methods) {
            int modifiers = method.getModifiers();
            //PUBLIC=1,所以（modifiers & PUBLIC）=0时,这就不是一个public方法
            //0x1448: abstract、static、bridge、synthetic 方法都被排除
            if ((modifiers & Modifier.PUBLIC) != 0 && (modifiers & 0x1448) == 0) {
                //getParameterTypes,获取方法各个参数的反射对象组
                Class<?>[] parameterTypes = method.getParameterTypes();
                // Only methods taking exactly one parameter qualify; that parameter's type becomes
                // the event type stored in s.
                if (parameterTypes.length == 1) {
                    //访问方法的注解
                    q annotation = method.getAnnotation(q.class);
                    if (annotation != null) {
                        //获取方法的参数类型
                        Class<?> paramType = parameterTypes[0];
                        // The state's own check decides whether this method and event type are
                        // added, so a method can be skipped even when it carries the annotation.
                        if (state.a(method, paramType)) {
                            ThreadMode threadMode = annotation.threadMode();
                            //创建订阅者方法类 并添加到列表中
                            state.a.add(new s(method, paramType, threadMode,
                                    annotation.priority(), annotation.sticky()));
                        }
                    }
                }
            }
        }
    }

    //获取订阅者方法列表，重置查找状态并放回对象池
    public final List<s> b(t state) {
        // The result is copied before state.a is cleared, so the returned list stays intact after
        // the state is reused.
        List<s> result = new ArrayList<>(state.a);
        state.a.clear();
        state.b.clear();
        state.c.clear();
        state.d.setLength(0);
        state.e = null;
        state.f = false;
        state.g = null;
        // The reset state takes the first empty pool slot. If all four slots are full, it is
        // simply not kept.
        synchronized (b) {
            for (int i = 0; i < 4; i++) {
                //对象池中的空位
                if (b[i] == null) {
                    b[i] = state;
                    break;
                }
            }
            return result;
        }
    }

    //从对象池中取出可复用的对象，没有则新建
    public final t c() {
        // The first non-null slot is emptied before its state is returned, so two callers never
        // receive the same state. An empty pool falls through to a new t created outside the lock.
        synchronized (b) {
            for (int i = 0; i < 4; i++) {
                t state = b[i];
                if (state != null) {
                    b[i] = null;
                    return state;
                }
            }
        }
        return new t();
    }

    public u(List<Object> list, boolean flag, boolean secondFlag) {
    }
}
