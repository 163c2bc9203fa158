/*
 * Describes a set of s records, a Class, and a linked a.
 */
package u2.a.a.w;

import u2.eventbus.s;

public interface a {
    s[] a();

    Class<?> b();

    a c();
}
